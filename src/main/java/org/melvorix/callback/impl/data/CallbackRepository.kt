package org.melvorix.callback.impl.data

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.callback.impl.domain.model.CallbackHistoryModel
import org.melvorix.callback.impl.domain.model.CallbackStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Query

/** The signed-in user's calls back on the back end: their history, the topics, and a new order. */
class CallbackRepository(
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
) {
    /** The user's calls back in [status] (all for null), newest first. */
    suspend fun getHistory(status: CallbackStatus?): List<CallbackHistoryModel> = tokenRefresher.withToken { token ->
        serviceGenerator.getService(CallbackApi::class).getHistory(token, status?.id).extractValue()
            .map { CallbackHistoryModel(it.id, it.phone, it.theme, it.date, CallbackStatus.of(it.status)) }
    }

    /** The topics a call back may be ordered on. */
    suspend fun getThemes(): List<String> = serviceGenerator.getService(CallbackApi::class).getThemes().extractValue()

    /** Orders a call back to [phone] on [theme]. */
    suspend fun orderCall(phone: String, theme: String) {
        tokenRefresher.withToken { token -> serviceGenerator.getService(CallbackApi::class).order(token, OrderRequest(phone, theme)).extractValue() }
    }

    /** The back end's call-back endpoints. */
    interface CallbackApi {
        @GET("/Callback/v1/History")
        suspend fun getHistory(
            @Header("Authorization") token: String,
            @Query("status") status: Int?,
        ): ApiResult<List<CallbackResponse>, ErrorsCode>

        @GET("/Callback/v1/Themes")
        suspend fun getThemes(): ApiResult<List<String>, ErrorsCode>

        @POST("/Callback/v1/Order")
        suspend fun order(@Header("Authorization") token: String, @Body request: OrderRequest): ApiResult<Long, ErrorsCode>
    }

    data class OrderRequest(@SerializedName("phone") val phone: String, @SerializedName("theme") val theme: String)

    data class CallbackResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("phone") val phone: String,
        @SerializedName("theme") val theme: String,
        @SerializedName("date") val date: Long,
        @SerializedName("status") val status: Int,
    )
}
