package login

import network.refusal
import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.data.models.authorization.RefreshTokenResponse
import com.melvorix.onexuser.data.session.UserSessionDataSource
import network.ServiceGenerator
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

/** The back end's sign-in: a login (or the user's id) and a password give the user's token pair. */
interface LoginService {
    @POST("/UserAuth/Login")
    suspend fun login(@Body request: LoginRequest): LoginResponse
}

/** What the sign-in sends. */
data class LoginRequest(
    @SerializedName("login") val login: String,
    @SerializedName("password") val password: String,
)

/** The signed-in user's id and token pair. */
data class LoginResponse(
    @SerializedName("userId") val userId: Long,
    @SerializedName("tokens") val tokens: RefreshTokenResponse.Tokens,
)

/** Signs a user in through the back end and starts the app's session for the user. */
class LoginRepository(
    private val serviceGenerator: ServiceGenerator,
    private val userSession: UserSessionDataSource,
) {
    /** Signs in with [login] and [password]; the back end's refusal is thrown as [LoginRefusedException]. */
    suspend fun login(login: String, password: String) =
        startSession(::LoginRefusedException) { serviceGenerator.getService(LoginService::class).login(LoginRequest(login.trim(), password)) }

    /**
     * Starts the session that the back end's [call] (a sign-in or a registration) opens; its refusal
     * is thrown as [refusal] makes it from the back end's reason.
     */
    internal suspend fun startSession(refusal: (String) -> Exception, call: suspend () -> LoginResponse) {
        val response = try {
            call()
        } catch (refused: HttpException) {
            throw refusal(refused.refusal() ?: refused.message())
        }
        userSession.saveSession(
            userId = response.userId,
            accessToken = checkNotNull(response.tokens.accessToken) { "The back end gave no access token" },
            refreshToken = response.tokens.refreshToken.orEmpty(),
            expiresAt = response.tokens.expiresAt,
        )
    }
}

/** The back end refused the sign-in; [message] is its reason. */
class LoginRefusedException(message: String) : Exception(message)
