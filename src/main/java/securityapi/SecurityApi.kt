package securityapi

import bindemail.BindEmailRequest
import changephone.ChangePhoneRequest
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import passwordresponse.ChangePasswordResponse
import responses.TemporaryTokenData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import verificationrequest.CodeCheckRequest
import verificationrequest.FinalStepRequest

/** The back end's security endpoints: phone checks, codes sent and checked, phone and e-mail binding. */
interface SecurityApi {
    @GET("/Security/v1/ValidatePhone")
    suspend fun validatePhone(@Query("countryNum") countryNum: String): SecurityResponse<PhoneCheckResponse>

    @POST("/Security/v1/SendCode")
    suspend fun sendOrResendCode(
        @Header("Authorization") secret: String?,
        @Query("messageId") messageId: String,
        @Body body: FinalStepRequest,
    ): SecurityResponse<SendCodeResponse>

    @POST("/Security/v1/SendActivationCode")
    suspend fun sendActivationCode(@Body body: FinalStepRequest): SecurityResponse<SendCodeResponse>

    @POST("/Security/v1/ChangePhone")
    suspend fun changePhone(
        @Header("Authorization") token: String,
        @Body request: ChangePhoneRequest,
    ): SecurityResponse<ChangePhoneResponse>

    @POST("/Security/v1/BindEmail")
    suspend fun bindEmail(
        @Header("Authorization") secret: String,
        @Body request: BindEmailRequest,
    ): SecurityResponse<TokenResponse>

    @POST("/Security/v1/CheckCode")
    suspend fun checkCode(
        @Header("Authorization") secret: String,
        @Body request: CodeCheckRequest,
    ): SecurityResponse<ChangePasswordResponse>

    @POST("/Security/v1/CheckCodeNotAuth")
    suspend fun checkCodeForNotAuth(@Body request: CodeCheckRequest): SecurityResponse<ChangePasswordResponse>
}

/**
 * The back end's answer: a value, or an error with its code. Reading [value] of an error answer
 * throws it as [ServerException].
 */
class SecurityResponse<T>(
    @SerializedName("Value") private val data: T?,
    @SerializedName("Error") private val error: String?,
    @SerializedName("ErrorCode") private val errorCode: Int?,
) {
    val value: T
        get() = data ?: throw ServerException(
            error ?: "Empty answer",
            ErrorsCode.entries.firstOrNull { it.errorCode == errorCode } ?: ErrorsCode.BadRequest,
        )
}

/** Which country a phone number belongs to; null when the back end couldn't tell. */
data class PhoneCheckResponse(
    @SerializedName("country") val country: String?,
    @SerializedName("phone") val phone: String?,
)

/** A code sent: its message's id and the seconds until another may be asked for. */
data class SendCodeResponse(
    @SerializedName("messageId") val messageId: String?,
    @SerializedName("timer") val timer: Int?,
)

/** A phone change begun: its temporary token and the channels the code may come by. */
data class ChangePhoneResponse(
    @SerializedName("token") val token: TemporaryTokenData?,
    @SerializedName("activationTypes") val activationTypes: List<Int>?,
)

/** An action begun: its temporary token. */
data class TokenResponse(@SerializedName("token") val token: TemporaryTokenData?)
