/*
 * Holds the header row's background colour and its per-period labels.
 */
package statistic.football

import recycler.DiffableItem

data class SyntheticFootballStatisticHeaderUiModel(
    val background: Int,
    val timeInfoList: List<String>
) : DiffableItem
