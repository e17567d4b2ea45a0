/*
 * Immutable bundle of event, user, partner, country, language and coefficient settings that travel
 * together into one games line request.
 */
package games.line.request

import org.melvorix.coef_type.api.domain.models.EnCoefView

data class GamesLineRequestParams(
    val eventId: Int,
    val enCoefView: EnCoefView,
    val userId: Long,
    val cutCoef: Boolean,
    val refId: Int,
    val partnerGroup: Int,
    val userRegistrationCountryId: Int,
    val userGeoCountryId: Int,
    val lng: String,
    val whence: Int
)
