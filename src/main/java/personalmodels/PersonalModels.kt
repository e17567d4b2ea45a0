package personalmodels

import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException

/** An identity document that a country's users may give: its type id and its name in the app's language. */
data class DocumentModel(val id: Int, val title: String)

/** A document type as the back end sends it. */
data class DocumentResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
)

/** The personal-data endpoints' answer: the value, or the back end's error text. */
data class PersonalResponse<T>(
    @SerializedName("Value") val value: T?,
    @SerializedName("Error") val error: String?,
) {
    /** The value; the back end's refusal is thrown as [ServerException] with its text. */
    fun unwrap(): T = value ?: throw ServerException(error ?: "Empty answer", ErrorsCode.BadRequest)
}

/** The profile as the identity check takes it. */
data class CupServiceProfileRequest(
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("middleName") val middleName: String,
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("birthDate") val birthDate: String,
    @SerializedName("passportNumber") val passportNumber: String,
    @SerializedName("sex") val sex: String,
    @SerializedName("address") val address: String,
    @SerializedName("inn") val inn: String,
    @SerializedName("resident") val resident: Int,
)

/** The identity check's answer: the token of the check it opened. */
data class CupServiceTokenResponse(@SerializedName("token") val token: String?)
