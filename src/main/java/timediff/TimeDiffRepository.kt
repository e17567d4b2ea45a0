package timediff

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import retrofit2.http.GET

/** The server's clock. */
class TimeDiffRepository(private val serviceGenerator: ServiceGenerator) {
    /** The server's time now, in milliseconds since the epoch. */
    suspend fun serverTime(): Long = serviceGenerator.getService(TimeApi::class).time().time

    interface TimeApi {
        @GET("/MobileOpen/ServerTime")
        suspend fun time(): TimeResponse
    }

    data class TimeResponse(@SerializedName("time") val time: Long)
}
