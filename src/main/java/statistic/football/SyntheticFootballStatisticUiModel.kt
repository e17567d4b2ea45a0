/*
 * One team row: name, formatted image, background and per-period scores as strings.
 */
package statistic.football

import recycler.DiffableItem

data class SyntheticFootballStatisticUiModel(
    val teamName: String,
    val teamImage: String,
    val background: Int,
    val timeInfoList: List<String>
) : DiffableItem
