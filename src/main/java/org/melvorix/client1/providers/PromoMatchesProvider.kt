/*
 * Serves promo matches by suspending on MatchesUseCase.getMatches with the promo type and country
 * id, returning its list as is.
 */
package org.melvorix.client1.providers

import com.onex.domain.info.matches.usecases.MatchesUseCase
import matchmodels.PromoMatch
import promomatches.PromoMatchesSource

class PromoMatchesProvider(
    val matchesUseCase: MatchesUseCase
) : PromoMatchesSource {
    override suspend fun getPromoMatches(
        promoType: Int,
        countryId: Int
    ): List<PromoMatch> {
        return matchesUseCase.getMatches(promoType, countryId)
    }
}
