package subgamefilters

import gamemodels.SubGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A game screen's sub-games and the ones its filter hides; the filter dialog reads and changes it. */
class SubGameFiltersStateSource(
    private val subGames: StateFlow<List<SubGame>>,
    private val hidden: MutableStateFlow<Set<Long>>,
) {
    fun subGames(): Flow<List<SubGame>> = subGames

    fun hiddenIds(): StateFlow<Set<Long>> = hidden

    /** Shows or hides sub-game [id]; the main game can't be hidden. */
    fun setShown(id: Long, shown: Boolean) {
        if (subGames.value.any { it.id == id && it is SubGame.Main }) return
        hidden.value = if (shown) hidden.value - id else hidden.value + id
    }
}
