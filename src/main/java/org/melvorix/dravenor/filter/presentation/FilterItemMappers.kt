/*
 * Wraps bet-type and game-type domain models into filter list items, always created with selected
 * false; the chosen value is tracked by the view model's selection flows instead.
 */
package org.melvorix.dravenor.filter.presentation

import items.AggregatorBetTypeFilterItem
import items.AggregatorGameTypeFilterItem
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel

fun AggregatorHistoryBetTypeModel.toBetTypeFilterItem() =
    AggregatorBetTypeFilterItem(
        betType = this,
        selected = false,
    )

fun AggregatorHistoryGameTypeModel.toGameTypeFilterItem() =
    AggregatorGameTypeFilterItem(
        gameType = this,
        selected = false,
    )
