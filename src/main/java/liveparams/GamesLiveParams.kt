package liveparams

import liverequest.GamesLiveRequest

private fun GamesLiveRequest.commonParams(): MutableMap<String, Any> = mutableMapOf(
    "eventId" to eventId, "cfView" to enCoefView.id, "userId" to userId, "cutCoef" to cutCoef, "gr" to groupId,
    "regCountry" to userRegistrationCountryId, "lng" to languageId, "ref" to siteId, "partner" to partnerId,
)

/** The legacy request's query: the common parameters with the user's country. */
fun GamesLiveRequest.toLiveGamesParams(): Map<String, Any> =
    commonParams().apply { put("country", countryOrSportId.toInt()) }

/** The new request's query: the common parameters with the sport (0 for every sport). */
fun GamesLiveRequest.toNewLiveGamesParams(): Map<String, Any> =
    commonParams().apply { put("sport", countryOrSportId.toLong()) }
