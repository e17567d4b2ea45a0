package promomatches

import matchmodels.PromoMatch

/** Where the matches of a promotion come from. */
interface PromoMatchesSource {
    /** The matches of the promotion [promoType] offered in the country [countryId]. */
    suspend fun getPromoMatches(promoType: Int, countryId: Int): List<PromoMatch>
}
