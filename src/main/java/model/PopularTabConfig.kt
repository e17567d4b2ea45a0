package model

import org.melvorix.remoteconfig.domain.models.PopularTabType

/** The popular screen's tabs and day-express setup, as the remote config sets them. */
data class PopularTabConfig(
    val availableLiveChampsDayExpress: Boolean,
    val availableLineChampsDayExpress: Boolean,
    val dayExpressVisibleCount: Int,
    val popularTabs: List<String>,
    val takeCoefView: Boolean,
    val popularTabPromotion: Boolean,
    val popularTabTabsNew: List<PopularTabType>,
)
