package locations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import network.ServiceGenerator
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/** A place that can be chosen: its id and its name. */
data class Location(val id: Int, val title: String)

/** Reads the countries, a country's regions or a region's cities from the back end's geo dictionary. */
class LocationChoiceInteractor(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    /** The places that [params] offer whose names contain [query] (all when it is blank). */
    suspend fun getLocations(params: LocationChoiceScreenParams, query: String): List<Location> =
        serviceGenerator.getService(GeoDictionaryApi::class)
            .getLocations(params.type.apiName, params.parentId, query, requestParams.getLanguage())
            .extractValue().map { Location(it.id, it.title) }

    /** The back end's geo dictionary. */
    interface GeoDictionaryApi {
        @GET("/Account/v1/GetGeoDictionary")
        suspend fun getLocations(
            @Query("type") type: String,
            @Query("parentId") parentId: Int,
            @Query("query") query: String,
            @Query("lng") language: String,
        ): GeoDictionaryResponse
    }

    /** The answer: the places, or an error. */
    data class GeoDictionaryResponse(
        @com.google.gson.annotations.SerializedName("Value") val value: List<LocationResponse>?,
        @com.google.gson.annotations.SerializedName("Error") val error: String?,
    ) {
        /** The places; an error the back end names is thrown. */
        fun extractValue(): List<LocationResponse> {
            if (!error.isNullOrBlank()) throw IllegalStateException(error)
            return value.orEmpty()
        }
    }

    /** A place as the back end sends it. */
    data class LocationResponse(val id: Int, val title: String)
}

/** Hands a chosen place to the screen that asked for it under its request key. */
class LocationChoiceRouter {
    private val results = MutableSharedFlow<Pair<String, Location>>(extraBufferCapacity = 1)

    /** Sends [location] to the screen waiting under [requestKey]. */
    fun sendResult(requestKey: String, location: Location) {
        results.tryEmit(requestKey to location)
    }

    /** The places chosen under [requestKey]. */
    fun results(requestKey: String): Flow<Location> = results.filter { it.first == requestKey }.map { it.second }
}
