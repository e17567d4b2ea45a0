package org.galtalin.aggregator.api.navigation

import java.io.Serializable

/** The tab of the casino aggregator screen to open, with what it opens on. */
sealed class AggregatorTab : Serializable {

    /** The categories tab, on [item]. */
    data class Categories(val item: AggregatorCategoryItemModel = AggregatorCategoryItemModel()) : AggregatorTab()

    /** The user's own casino page, with the promo [selectedPromoId] or the chip [selectedChipId] chosen (0: none). */
    data class MyAggregator(val selectedPromoId: Long = 0L, val selectedChipId: Long = 0L) : AggregatorTab()

    /** The user's own virtual sports page, with the promo [selectedPromoId] chosen (0: none). */
    data class MyVirtual(val selectedPromoId: Long = 0L) : AggregatorTab()

    /** The favourites tab, on the list [type]. */
    data class Favorites(val type: FavoriteType = FavoriteType.FAVORITE) : AggregatorTab()

    /** The promo tab, on [selectedPromoOpen]. */
    data class Promo(val selectedPromoOpen: PromoTypeToOpen = PromoTypeToOpen.None) : AggregatorTab()
}
