package uimodels

import cashbacklevels.CashbackLevelUiModel
import org.melvorix.uikit_aggregator.aggregatorvipcashback.AggregatorVipCashback
import recycler.DiffableItem

/** The VIP cashback card of the user's casino page. */
sealed class CashbackAdapterModel : DiffableItem {
    /** The card while it loads, in the [type] look. */
    data class Shimmer(val type: AggregatorVipCashback.Type) : CashbackAdapterModel()

    /** The user's level [currentLevel], the [cashback] to collect and all [levels]. */
    data class Content(
        val type: AggregatorVipCashback.Type,
        val currentLevel: CashbackLevelUiModel?,
        val cashback: String,
        val progress: Int,
        val levels: List<CashbackLevelUiModel>,
    ) : CashbackAdapterModel()
}
