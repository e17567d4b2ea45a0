package eventinforemote

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's special events. */
interface SpecialEventInfoApi {
    /** The events on now; test events too when [test] is set. */
    @GET("specialEvents/v1/info")
    suspend fun getSpecialEventInfo(@Query("test") test: Boolean, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): SpecialEventInfoResponse
}

/** The special events' answer. */
data class SpecialEventInfoResponse(@SerializedName("value") val value: Value) {
    /** Its list of events; null when the back end sent none. */
    data class Value(@SerializedName("items") val items: List<Item>?)

    /** One event; [lastData] is when its games last gave data, absent when never. */
    data class Item(
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("lastData") val lastData: Long?,
    )
}

/** Loads the special events from the back end with the user's request parameters. */
class SpecialEventInfoRemoteDataSource(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun loadSpecialEventInfo(isTestEnable: Boolean): SpecialEventInfoResponse =
        serviceGenerator.getService(SpecialEventInfoApi::class).getSpecialEventInfo(isTestEnable, requestParams.getRequestParams())
}
