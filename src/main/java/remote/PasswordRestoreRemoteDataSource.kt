/*
 * Declares the Retrofit calls for the account password endpoints, the JSON wrapper they answer
 * with, and a data source that forwards each call unchanged. A call goes from the data source to
 * the service that serviceGenerator returns for PasswordRestoreApi, and the answer comes back
 * still wrapped. The caller reads data (or result) to get the value; that read is where a back-end
 * error turns into a ServerException. Only the requirements and check-current calls send an
 * Authorization header.
 */
package remote

import body.ChangePasswordBody
import body.CheckPasswordBody
import body.SetNewPasswordBody
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import finalsteprequest.FinalStepRequest
import network.ServiceGenerator
import passwordresponse.ChangePasswordResponse
import request.ChangePasswordRequest
import request.CurrentPasswordRequest
import restoremapper.RestoreResponse
import restorerequest.RestoreRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's password endpoints: rules, checks, change and restore. */
interface PasswordRestoreApi {
    /**
     * The type query selects which rule set is returned, as a list of strings.
     */
    @GET("/Account/v1/Password/Requirements")
    suspend fun getPasswordRequirements(@Header("Authorization") token: String, @Query("type") type: Int): RestoreAnswer<List<String>>

    /**
     * Sends the token as the Authorization header along with the request body.
     */
    @POST("/Account/v1/Password/CheckCurrent")
    suspend fun checkCurrentPassword(@Header("Authorization") token: String, @Body body: CurrentPasswordRequest): RestoreAnswer<ChangePasswordResponse>

    @POST("/Account/v1/Password/Change")
    suspend fun changePassword(@Body body: ChangePasswordBody): RestoreAnswer<Boolean>

    @POST("/Account/v1/Password/ConfirmChange")
    suspend fun confirmPasswordChange(@Body body: ChangePasswordRequest): RestoreAnswer<ChangePasswordResponse>

    @POST("/Account/v1/Restore/Email")
    suspend fun restoreByEmail(@Body body: RestoreRequest): RestoreAnswer<RestoreResponse>

    @POST("/Account/v1/Restore/Phone")
    suspend fun restoreByPhone(@Body body: RestoreRequest): RestoreAnswer<RestoreResponse>

    @POST("/Account/v1/Restore/SetPassword")
    suspend fun setNewPassword(@Body body: SetNewPasswordBody): RestoreAnswer<Boolean>

    @POST("/Account/v1/Password/Check")
    suspend fun checkPassword(@Body body: CheckPasswordBody): RestoreAnswer<Boolean>

    @POST("/Account/v1/Password/FinalStep")
    suspend fun finalStep(@Body body: FinalStepRequest): RestoreAnswer<Boolean>
}

/**
 * The back end's answer: a value, read as [data] (or [result], the same), or an error that reading
 * it throws as [ServerException].
 */
class RestoreAnswer<T>(
    @SerializedName("Value") private val value: T?,
    @SerializedName("Error") private val error: String?,
    @SerializedName("ErrorCode") private val errorCode: Int?,
) {
    /**
     * A present Value is returned even when Error is also set. With Value null, Error "x" and an
     * ErrorCode that matches an ErrorsCode entry, it throws ServerException("x", that entry). With
     * all three null, it throws "Empty answer" with BadRequest.
     */
    val data: T
        get() = value ?: throw ServerException(
            error ?: "Empty answer",
            ErrorsCode.entries.firstOrNull { it.errorCode == errorCode } ?: ErrorsCode.BadRequest,
        )

    /**
     * Uses the same getter as data, so it returns and throws exactly as data does.
     */
    val result: T get() = data
}

/** Calls the password endpoints through the app's network code. */
class PasswordRestoreRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * A getter, not a stored field, so every call below asks serviceGenerator for the service
     * again.
     */
    private val api get() = serviceGenerator.getService(PasswordRestoreApi::class)

    /**
     * Each method returns the RestoreAnswer as received; nothing here reads data, so no
     * ServerException is raised until the caller reads it.
     */
    suspend fun getPasswordRequirements(token: String, type: Int) = api.getPasswordRequirements(token, type)
    suspend fun checkCurrentPassword(token: String, body: CurrentPasswordRequest) = api.checkCurrentPassword(token, body)
    suspend fun changePassword(body: ChangePasswordBody) = api.changePassword(body)
    suspend fun confirmPasswordChange(body: ChangePasswordRequest) = api.confirmPasswordChange(body)
    suspend fun restoreByEmail(body: RestoreRequest) = api.restoreByEmail(body)
    suspend fun restoreByPhone(body: RestoreRequest) = api.restoreByPhone(body)
    suspend fun setNewPassword(body: SetNewPasswordBody) = api.setNewPassword(body)
    suspend fun checkPassword(body: CheckPasswordBody) = api.checkPassword(body)
    suspend fun finalStep(body: FinalStepRequest) = api.finalStep(body)
}
