/*
 * Declares the Retrofit calls and Gson bodies for confirming a wallet operation by SMS. A
 * challenge is fetched first. A code is then sent with the challenge and its nonce. The reply's
 * guid names the operation for a resend and for the check, and the check also carries the code,
 * direction and amount. Every call takes the token in the Authorization header and wraps its reply
 * or ErrorsCode in an ApiResult.
 */
package org.galtalin.aggregator.game.impl.gamessingle.data.api

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The back end's SMS confirmation of moving money into or out of a game's wallet. */
interface WalletSmsApi {
    /** A challenge to prove work on before a code is sent. */
    @GET("Aggregator/Wallet/Sms/Challenge")
    suspend fun getChallenge(@Header("Authorization") token: String): ApiResult<ChallengeResponse, ErrorsCode>

    /**
     * Asks for a code for the game productId; the reply's guid identifies the operation in resend
     * and check.
     */
    @POST("Aggregator/Wallet/Sms/Send")
    suspend fun send(@Header("Authorization") token: String, @Body request: SendSmsRequest): ApiResult<SmsResponse, ErrorsCode>

    @POST("Aggregator/Wallet/Sms/Resend")
    suspend fun resend(@Header("Authorization") token: String, @Body request: ResendSmsRequest): ApiResult<SmsResponse, ErrorsCode>

    /**
     * The amount and payIn direction travel only with the code check; the send request carries no
     * sum.
     */
    @POST("Aggregator/Wallet/Sms/Check")
    suspend fun check(@Header("Authorization") token: String, @Body request: CheckSmsRequest): ApiResult<Boolean, ErrorsCode>
}

data class ChallengeResponse(@SerializedName("challenge") val challenge: String, @SerializedName("difficulty") val difficulty: Int)

data class SendSmsRequest(
    @SerializedName("productId") val productId: Long,
    @SerializedName("challenge") val challenge: String,
    @SerializedName("nonce") val nonce: String,
)

data class ResendSmsRequest(@SerializedName("guid") val guid: String, @SerializedName("challenge") val challenge: String, @SerializedName("nonce") val nonce: String)

data class CheckSmsRequest(
    @SerializedName("guid") val guid: String,
    @SerializedName("code") val code: String,
    @SerializedName("payIn") val payIn: Boolean,
    @SerializedName("amount") val amount: Double,
)

data class SmsResponse(@SerializedName("guid") val guid: String, @SerializedName("resendAfter") val resendAfter: Int, @SerializedName("message") val message: String?)
