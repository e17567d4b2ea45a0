package sipcall

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.GET

/** The support line that a call goes to: [number] at the SIP [domain], as the back end gives it. */
data class SipLine(@SerializedName("number") val number: String?, @SerializedName("domain") val domain: String?) {
    /** The line's SIP address. */
    val uri: String get() = "sip:$number@$domain"
}

/** The back end's support line. */
interface SipLineApi {
    @GET("/SipCall/v1/Line")
    suspend fun getLine(): ApiResult<SipLine, ErrorsCode>
}
