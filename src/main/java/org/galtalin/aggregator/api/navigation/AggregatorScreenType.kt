package org.galtalin.aggregator.api.navigation

import java.io.Serializable

/** A screen of the casino that a link, a row or a banner opens. */
sealed class AggregatorScreenType : Serializable {

    /** The games of the categories [categoryIds] or of the providers [productIds]. */
    data class AggregatorCategoryItemScreen(
        val categoryIds: List<Long> = emptyList(),
        val productIds: List<Long> = emptyList(),
    ) : AggregatorScreenType()

    /** The games recommended to the user in partition [partitionId]. */
    data class RecommendedScreen(val partitionId: Long) : AggregatorScreenType()

    /** A folder of new games; [fromPopular] when opened from the popular page. */
    data class NewGamesFolderScreen(val fromPopular: Boolean) : AggregatorScreenType()

    /** The user's VIP cashback. */
    data object VipCashBackScreen : AggregatorScreenType()

    /** The search of games. */
    data object SearchScreen : AggregatorScreenType()

    /** The providers of a partition, one of which narrows its category screens. */
    data object ProvidersScreen : AggregatorScreenType()

    /** The filters of a partition, which narrow its category screens. */
    data object FiltersScreen : AggregatorScreenType()
}
