package liverequest

import org.melvorix.coef_type.api.domain.models.EnCoefView

/**
 * What a request for a special event's live games sends. [countryOrSportId] is the user's country id in the legacy
 * request and the sport id in the new one.
 */
class GamesLiveRequest(
    val eventId: Int,
    val enCoefView: EnCoefView,
    val userId: Long,
    val cutCoef: Boolean,
    val countryOrSportId: Number,
    val groupId: Int,
    val userRegistrationCountryId: Int,
    val languageId: String,
    val siteId: Int,
    val partnerId: Int,
)
