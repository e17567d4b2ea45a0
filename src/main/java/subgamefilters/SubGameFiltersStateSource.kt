package subgamefilters

import gamemodels.SubGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import repository.SubGameFiltersRepository

/** A game screen's sub-games and the ones its filter hides; the filter dialog reads and changes it. */
class SubGameFiltersStateSource(
    private val subGames: StateFlow<List<SubGame>>,
    private val filters: SubGameFiltersRepository,
) {
    fun subGames(): Flow<List<SubGame>> = subGames

    fun hiddenIds(): StateFlow<Set<Long>> = filters.hiddenSubGameIds()

    /** Shows or hides sub-game [id]; the main game can't be hidden. */
    fun setShown(id: Long, shown: Boolean) {
        if (subGames.value.any { it.id == id && it is SubGame.Main }) return
        filters.setShown(id, shown)
    }
}
