package restorerequest

import com.google.gson.annotations.SerializedName

/** Starts a password restore for the account that [params] names, with the captcha's id and answer. */
data class RestoreRequest(
    @SerializedName("params") val params: RestoreParams,
    @SerializedName("captchaLid") val captchaLid: String,
    @SerializedName("captchaAnswer") val captchaAnswer: String,
)

/** How the account to restore is named. */
sealed class RestoreParams

data class EmailRestoreParams(@SerializedName("email") val email: String) : RestoreParams()

data class PhoneRestoreParams(@SerializedName("phone") val phone: String) : RestoreParams()
