package org.melvorix.personal.api.presentation.model.location_params

import java.io.Serializable

/**
 * What the location choice sheet offers: the [type] of place, those within [parentId] (the country
 * for a region, the region for a city; 0 for countries), and the [requestKey] its choice is sent under.
 */
data class LocationChoiceScreenParams(
    val type: LocationType,
    val parentId: Int,
    val requestKey: String,
) : Serializable

/** The kinds of place that can be chosen. */
enum class LocationType(val apiName: String) {
    COUNTRY("country"),
    REGION("region"),
    CITY("city"),
}
