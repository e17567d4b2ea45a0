/*
 * Declares the Retrofit calls for account security, the JSON types they answer with, and a data
 * source that forwards each call. The secret-question list and the promotion come back as plain
 * response types. The other calls are wrapped in SecurityAnswer or SecurityLevelAnswer, and
 * reading the value from those is what throws ServerException on a back-end error. Every call
 * except the question list carries both an Authorization and an X-Session header. Some data-source
 * methods take their arguments in a different order from the API, so the forwarding reorders them.
 */
package remote

import api.ExceptAuthenticatorRequest
import api.SecretQuestionRequest
import api.SessionIdRequest
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's account-security endpoints: level, secret questions, promotion and sessions. */
interface SecurityApi {
    /**
     * The only call here without auth headers; the language goes as the lng query.
     */
    @GET("/Security/v1/SecretQuestions")
    suspend fun getSecretQuestions(@Query("lng") language: String): SecretQuestionsResponse

    @POST("/Security/v1/SetSecretQuestion")
    suspend fun setSecretQuestion(
        @Header("Authorization") token: String,
        @Header("X-Session") sessionToken: String,
        @Body body: SecretQuestionRequest,
    ): SecurityAnswer<Boolean>

    /**
     * Returns PromotionResponse directly, so an error answer is not turned into a ServerException
     * here.
     */
    @GET("/Security/v1/Promotion")
    suspend fun getPromotion(@Header("Authorization") token: String, @Header("X-Session") sessionToken: String): PromotionResponse

    /**
     * The answer is a list, read through SecurityLevelAnswer.first.
     */
    @GET("/Security/v1/Level")
    suspend fun getSecurityLevel(
        @Header("Authorization") token: String,
        @Header("X-Session") sessionToken: String,
        @Query("userId") userId: Long,
    ): SecurityLevelAnswer

    /**
     * source is a query parameter, while the ExceptAuthenticatorRequest goes in the body.
     */
    @POST("/Security/v1/Sessions/ResetAll")
    suspend fun resetAllSession(
        @Header("Authorization") token: String,
        @Header("X-Session") sessionToken: String,
        @Query("source") source: Int,
        @Body body: ExceptAuthenticatorRequest,
    ): SecurityAnswer<Boolean>

    /**
     * Same headers and source query as resetAllSession, with a SessionIdRequest body.
     */
    @POST("/Security/v1/Sessions/Close")
    suspend fun closeSession(
        @Header("Authorization") token: String,
        @Header("X-Session") sessionToken: String,
        @Query("source") source: Int,
        @Body body: SessionIdRequest,
    ): SecurityAnswer<Boolean>
}

/**
 * The back end's answer: a value, read as [value], or an error
 * that reading it throws as [ServerException]; [isEmpty] when it brought neither.
 */
class SecurityAnswer<T>(
    @SerializedName("Value") private val data: T?,
    @SerializedName("Error") private val error: String?,
    @SerializedName("ErrorCode") private val errorCode: Int?,
) {
    /**
     * A present Value wins over any Error. A null Value throws, using Error's text or "Empty
     * answer" and the matching ErrorsCode or BadRequest.
     */
    val value: T
        get() = data ?: throw ServerException(
            error ?: "Empty answer",
            ErrorsCode.entries.firstOrNull { it.errorCode == errorCode } ?: ErrorsCode.BadRequest,
        )

    /**
     * True only when both Value and Error are absent. ErrorCode is not checked: with only
     * ErrorCode 5 set, isEmpty is true, while reading value still throws "Empty answer".
     */
    fun isEmpty(): Boolean = data == null && error == null
}

/** The security-level answer: a list whose [first] entry is the account's level, or an error. */
class SecurityLevelAnswer(
    @SerializedName("Value") private val data: List<SecurityLevelResponse>?,
    @SerializedName("Error") private val error: String?,
    @SerializedName("ErrorCode") private val errorCode: Int?,
) {
    /**
     * Wraps the fields in a SecurityAnswer so that error answers throw exactly as value does. An
     * empty list throws "Empty answer" with BadRequest even though no Error was sent. With several
     * entries, only the first is used.
     */
    val first: SecurityLevelResponse
        get() = SecurityAnswer(data, error, errorCode).value.firstOrNull()
            ?: throw ServerException("Empty answer", ErrorsCode.BadRequest)
}

/** The account's security level: the stage and the protections that make it. */
class SecurityLevelResponse(
    @SerializedName("stage") val stage: Int?,
    @SerializedName("phoneBound") val phoneBound: Boolean?,
    @SerializedName("secretQuestionSet") val secretQuestionSet: Boolean?,
    @SerializedName("authenticator") val authenticator: Boolean?,
)

/**
 * One secret question: its id and its text, each possibly null.
 */
class SecretQuestionResponse(@SerializedName("id") val id: Int?, @SerializedName("text") val text: String?)

/**
 * The question list as returned by getSecretQuestions, with no Value/Error wrapper.
 */
class SecretQuestionsResponse(@SerializedName("questions") val questions: List<SecretQuestionResponse>)

/** The account's promotion status. */
class PromotionResponse(@SerializedName("promotionStatus") val promotionStatus: PromotionStatus) {
    /**
     * The status arrives as a string, possibly null.
     */
    class PromotionStatus(@SerializedName("status") val status: String?)
}

/** Calls the security endpoints through the app's network code. */
class SecurityRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * A getter, so the service is requested from serviceGenerator on every call.
     */
    private val api get() = serviceGenerator.getService(SecurityApi::class)

    suspend fun getSecretQuestions(language: String) = api.getSecretQuestions(language)

    /**
     * The caller passes the request before sessionToken; the API takes the session header first,
     * so the arguments are reordered here.
     */
    suspend fun setSecretQuestion(token: String, secretQuestionRequest: SecretQuestionRequest, sessionToken: String) =
        api.setSecretQuestion(token, sessionToken, secretQuestionRequest)

    suspend fun getPromotion(token: String, sessionToken: String) = api.getPromotion(token, sessionToken)

    suspend fun getSecurityLevel(token: String, sessionToken: String, userId: Long) =
        api.getSecurityLevel(token, sessionToken, userId)

    /**
     * source comes last here but is passed before the body, matching the API's order.
     */
    suspend fun resetAllSession(token: String, sessionToken: String, exceptAuthenticator: ExceptAuthenticatorRequest, source: Int) =
        api.resetAllSession(token, sessionToken, source, exceptAuthenticator)

    /**
     * sessionId comes before sessionToken here; it is forwarded as the body, after the headers and
     * source.
     */
    suspend fun closeSession(token: String, sessionId: SessionIdRequest, sessionToken: String, source: Int) =
        api.closeSession(token, sessionToken, source, sessionId)
}
