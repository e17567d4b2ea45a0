/*
 * Declares Retrofit suspend endpoints for authenticator registration and unregistration, SMS
 * confirmation, token checks and approval handling. Each call suspends until the HTTP exchange
 * ends, and a non-success response reaches the caller as a thrown exception rather than a return
 * value. Most v2 methods send the caller's token in X-Auth and ask for the envelope media type
 * through a defaulted Accept header. Their results are unwrapped differently: EnvelopeResponse,
 * ResultWrapper, or nothing at all.
 */
package app.authenticator.api

import sms.SendConfirmationSmsRequest
import approvals.ApprovalsResponse
import approvals.ConfirmCodeRequest
import approvals.ConfirmRequest
import registration.CheckResultResponse
import registration.RegisterRequest
import registration.RegisterSendSmsRequest
import registration.RegisterVerifyRequest
import registration.SessionResponse
import registration.UnregisterVerifyRequest
import registration.RegisterSendSmsResponse
import token.CheckTokenRequest
import token.CheckTokenResponse
import com.melvorix.onexuser.data.models.authorization.SendConfirmationSmsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import responses.ResultWrapper
import responses.EnvelopeResponse

interface AuthenticatorApi {

    /**
     * A path that starts with a slash replaces any path in the base URL, so this endpoint resolves
     * from the host root.
     */
    @POST("/authenticator/api/v2/registration/unregister")
    suspend fun unregisterV2(
        @Header("X-Auth") xAuth: String,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    ): EnvelopeResponse<SessionResponse>

    @POST("/authenticator/api/v2/registration/register")
    suspend fun registerV2(
        @Header("X-Auth") xAuth: String,
        @Body body: RegisterRequest,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    ): EnvelopeResponse<CheckResultResponse>

    /**
     * This path has no leading slash, unlike the others, so Retrofit resolves it relative to the
     * base URL's path. The call also sends no X-Auth or Accept header and returns a plain response
     * body.
     */
    @POST("UserAuth/SendConfirmationSms")
    suspend fun sendConfirmationSms(
        @Query("v") v: String,
        @Body body: SendConfirmationSmsRequest,
        @Header("X-Message-Id") xMessageId: String,
    ): SendConfirmationSmsResponse

    /**
     * accept has a default but xMessageId after it does not, so callers must pass xMessageId by
     * name to keep the default Accept.
     */
    @POST("/authenticator/api/v2/registration/register-sendsms")
    suspend fun registerSendSmsV2(
        @Header("X-Auth") xAuth: String,
        @Body body: RegisterSendSmsRequest,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json",
        @Header("X-Message-Id") xMessageId: String,
    ): ResultWrapper<RegisterSendSmsResponse>

    /**
     * With no return type the response body is not read, so success shows only as a return without
     * an exception.
     */
    @POST("/authenticator/api/v2/registration/register-verify")
    suspend fun registerVerifyV2(
        @Header("X-Auth") xAuth: String,
        @Body body: RegisterVerifyRequest,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    )

    @POST("/Account/v1/Mb/CheckToken")
    suspend fun checkToken(
        @Body request: CheckTokenRequest
    ): CheckTokenResponse


    @POST("/authenticator/api/v2/registration/unregister-verify")
    suspend fun unregisterVerifyV2(
        @Header("X-Auth") xAuth: String,
        @Body body: UnregisterVerifyRequest,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    )

    @GET("/authenticator/api/v2/approvals")
    suspend fun getAllNotificationsV2(
        @Header("X-Auth") xAuth: String,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    ): ResultWrapper<ApprovalsResponse>

    /**
     * notificationId is URL-encoded into its path segment, so an id containing slashes or spaces
     * stays a single segment.
     */
    @POST("/authenticator/api/v2/approvals/{notificationId}/decline")
    suspend fun declineV2(
        @Header("X-Auth") xAuth: String,
        @Path("notificationId") notificationId: String,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    )

    @POST("/authenticator/api/v2/approvals/{notificationId}/confirm")
    suspend fun confirmV2(
        @Header("X-Auth") xAuth: String,
        @Path("notificationId") notificationId: String,
        @Body body: ConfirmRequest,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    )

    /**
     * Unlike confirmV2, this call sends no X-Auth header, so it carries only the path id, the code
     * body and Accept.
     */
    @POST("/authenticator/api/v2/approvals/{notificationId}/confirmByCode")
    suspend fun confirmByCodeV2(
        @Path("notificationId") notificationId: String,
        @Body body: ConfirmCodeRequest,
        @Header("Accept") accept: String = "application/vnd.xenvelop+json"
    )
}
