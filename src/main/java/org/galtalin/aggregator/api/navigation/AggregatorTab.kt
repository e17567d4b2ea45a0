package org.galtalin.aggregator.api.navigation

import java.io.Serializable

/** The casino's tabs that a screen or a deep link opens, with what each opens on. */
sealed interface AggregatorTab : Serializable {
    /** The user's own casino page, on promo [selectedPromoId] or chip [selectedChipId] (0: none). */
    data class MyAggregator(val selectedPromoId: Long = 0L, val selectedChipId: Long = 0L) : AggregatorTab

    /** The categories, opened on [item]. */
    data class Categories(val item: AggregatorCategoryItemModel = AggregatorCategoryItemModel()) : AggregatorTab

    /** The promotions, opened on [selectedPromoOpen]. */
    data class Promo(val selectedPromoOpen: PromoTypeToOpen = PromoTypeToOpen.None) : AggregatorTab
}
