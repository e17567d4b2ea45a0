package models

import com.google.gson.annotations.SerializedName

/** A profile change sent to the back end with its proof of work and the app's and client's parameters. */
data class EditProfileRequest(
    @SerializedName("editProfileData") val editProfileData: EditProfileData,
    @SerializedName("powToken") val powToken: String,
    @SerializedName("powAnswer") val powAnswer: String,
    @SerializedName("appId") val appId: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("groupId") val groupId: Int,
    @SerializedName("clientId") val clientId: Long,
)

/** What a profile change changes: the profile's fields, or the login. */
sealed class EditProfileData {
    /** The profile's fields, all sent together. */
    data class EditProfileFields(
        val name: String, val surname: String, val middleName: String, val birthday: String, val birthPlace: String,
        val regionId: Int, val countryId: Int, val cityId: Int, val vidDoc: Int, val passportSeries: String,
        val passportNumber: String, val passportDt: String, val passportWho: String, val passportSubCode: String,
        val address: String, val inn: String, val snils: String, val bankAccountNumber: String,
        val sendToVerification: Boolean, val email: String, val nationality: Int, val sex: Int,
    ) : EditProfileData()

    /** A new login. */
    data class ChangeLoginData(val login: String) : EditProfileData()
}

/** A settings change sent to the back end with its proof of work. */
data class ChangeSettingRequest(
    @SerializedName("changeData") val changeData: SettingChange,
    @SerializedName("powToken") val powToken: String,
    @SerializedName("powAnswer") val powAnswer: String,
)

/** What a settings change changes. */
sealed class SettingChange {
    /** The chosen kind of cashback. */
    data class ChangeWichCashbackData(val whichCashback: Int) : SettingChange()

    /** The notification flags, all sent together. */
    data class ChangeNotificationsData(
        val notifyNewsEmail: Int, val notifyBetEmail: Int, val notifyAdsSMS: Int, val notifyDep: Int, val notifyNewsCall: Int,
    ) : SettingChange()

    /** Whether signing in needs the e-mail's confirmation. */
    data class ChangeLockEmailAuthData(val lockEmailAuth: Int) : SettingChange()
}

/** The back end's answer to a profile change. */
data class EditProfileResponse(@SerializedName("data") val data: EditProfileResponseData?)

/** Whether the change was taken, the back end's message, and the login it now has. */
data class EditProfileResponseData(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("login") val login: String?,
)
