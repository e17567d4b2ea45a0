/*
 * Part of the back end's stand-in (see BackendServer): the app shell's endpoints. The referral
 * program of the signed-in user: the link made from the data set's base and the user's id, and the
 * number of users that the data set's "referrals" list has come through that user. The matches of a
 * promotion type offered in a country (a match with no "countries" is offered everywhere).
 */
package backend

object ShellRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/ReferralProgram/v1/Mb/Info") { request ->
            val userId = request.user()["id"].asLong
            val referrals = Store.objects("shell", "referrals")
            Json.obj(
                "link" to Store.data("shell")["referralLinkBase"].asString + userId,
                "invitedCount" to referrals.count { it["referrerId"].asLong == userId },
            )
        }
        routing.get("/PromoService/Matches") { request ->
            val promoType = request.required("promoType").toInt()
            val country = request.required("country").toInt()
            Store.objects("shell", "promoMatches").filter { match ->
                val countries = match.getAsJsonArray("countries")?.map { it.asInt }.orEmpty()
                match["promoType"].asInt == promoType && (countries.isEmpty() || country in countries)
            }
        }
    }
}
