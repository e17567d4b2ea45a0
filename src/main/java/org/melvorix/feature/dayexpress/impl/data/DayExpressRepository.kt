/*
 * Loads the day's expresses, live or pre-match, through a Retrofit interface obtained from
 * ServiceGenerator. It unwraps the ApiResult with extractValue and maps each response into an
 * ExpressEvent holding its BetEvents. The response classes name their JSON fields with Gson's
 * @SerializedName, so renaming a Kotlin property does not change the wire format.
 */
package org.melvorix.feature.dayexpress.impl.data

import apiresult.ApiResult
import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.data.errors.ErrorsCode
import eventmodels.BetEvent
import expressmodels.ExpressEvent
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query

/** The expresses of the day from the back end: the live or the pre-match ones. */
class DayExpressRepository(private val serviceGenerator: ServiceGenerator) {

    /**
     * Keeps the order the back end sends for both expresses and events. A null extraInfo becomes
     * an empty string, so BetEvent never receives null there.
     */
    suspend fun getExpresses(live: Boolean): List<ExpressEvent> =
        serviceGenerator.getService(DayExpressApi::class).getExpresses(live).extractValue().map { express ->
            ExpressEvent(express.id, express.live, express.expressEnabled, express.events.map { event ->
                BetEvent(event.gameId, event.sportId, event.groupId, event.typeId, event.param, event.coef,
                    event.teamOne, event.teamTwo, event.betName, event.extraInfo.orEmpty())
            })
        }

    /** The back end's day express endpoint. */
    interface DayExpressApi {
        /**
         * In Retrofit a path with a leading slash resolves from the host root, so any path in the
         * base URL is dropped.
         */
        @GET("/DayExpress/v1/Get")
        suspend fun getExpresses(@Query("live") live: Boolean): ApiResult<List<ExpressResponse>, ErrorsCode>
    }

    data class ExpressResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("live") val live: Boolean,
        @SerializedName("expressEnabled") val expressEnabled: Boolean,
        @SerializedName("events") val events: List<EventResponse>,
    )

    /**
     * The fields are mapped to the BetEvent constructor by position, in the order declared here.
     */
    data class EventResponse(
        @SerializedName("gameId") val gameId: Long,
        @SerializedName("sportId") val sportId: Long,
        @SerializedName("groupId") val groupId: Long,
        @SerializedName("typeId") val typeId: Long,
        @SerializedName("param") val param: Double,
        @SerializedName("coef") val coef: Double,
        @SerializedName("teamOne") val teamOne: String,
        @SerializedName("teamTwo") val teamTwo: String,
        @SerializedName("betName") val betName: String,
        @SerializedName("extraInfo") val extraInfo: String?,
    )
}
