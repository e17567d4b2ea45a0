/*
 * Maps a best-of map count to its BestOfMapUiModel entry, with one constant for each count from 1
 * to 7; for example, 3 gives BO3.
 */
package betting.mapper

import org.melvorix.betting.event_card.presentation.delegates.models.BestOfMapUiModel

/**
 * Any count outside 1..7 gives NONE.
 */
internal fun Int.toBestOfMapUiModel(): BestOfMapUiModel {
    return when (this) {
        1 -> BestOfMapUiModel.BO1
        2 -> BestOfMapUiModel.BO2
        3 -> BestOfMapUiModel.BO3
        4 -> BestOfMapUiModel.BO4
        5 -> BestOfMapUiModel.BO5
        6 -> BestOfMapUiModel.BO6
        7 -> BestOfMapUiModel.BO7
        else -> BestOfMapUiModel.NONE
    }
}
