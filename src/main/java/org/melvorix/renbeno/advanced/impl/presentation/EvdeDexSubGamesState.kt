/*
 * The sub-games area shows either sub-games content or a related transfer; the sealed type makes
 * callers handle both cases.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import org.melvorix.related.api.presentation.RelatedParams
import org.melvorix.renbeno.subgames.api.SubGamesParams

sealed interface EvdeDexSubGamesState {
    data class SubGamesContent(
        val subGamesParams: SubGamesParams
    ) : EvdeDexSubGamesState

    data class RelatedTransfer(
        val relatedParams: RelatedParams
    ) : EvdeDexSubGamesState
}
