package model

import org.melvorix.remoteconfig.domain.models.PopularClassicTabType

/** The classic popular screen's setup, as the remote config sets it. */
data class PopularClassicConfig(
    val availableLiveChampsDayExpress: Boolean,
    val availableLineChampsDayExpress: Boolean,
    val dayExpressVisibleCount: Int,
    val popularClassicTabs: List<String>,
    val takeCoefView: Boolean,
    val popularClassicPromotion: Boolean,
    val popularClassicTabsNew: List<PopularClassicTabType>,
)
