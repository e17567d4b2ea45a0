package cashbacklevels

import org.melvorix.uikit_aggregator.aggregatorvipcashback.AggregatorVipCashback

/** A VIP cashback level as shown: its [id], [title] and the [percent] of losses it pays back. */
data class CashbackLevelUiModel(val id: Int, val title: String, val percent: String, val type: AggregatorVipCashback.Type)
