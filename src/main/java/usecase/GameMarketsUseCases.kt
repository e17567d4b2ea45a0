package usecase

import gamemodels.MarketsStateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.melvorix.renbeno.core.data.GameScreenRepository
import repository.ExpandedMarketsRepository

// The game screen's markets: which ones are open, and the markets each sub-game holds. The game
// core's graph makes one of each over the sub-games' markets and one over the insights page's.

/** Opens or closes one market. */
class ExpandMarketUseCase(private val repository: ExpandedMarketsRepository) {
    operator fun invoke(marketId: Long, expanded: Boolean) = repository.setExpanded(marketId, expanded)
}

/** Closes every market. */
class CollapseAllMarketsUseCase(private val repository: ExpandedMarketsRepository) {
    operator fun invoke() = repository.collapseAll()
}

/** Whether market [invoke]'s marketId is open, on every change. */
class ExpandedMarketStreamUseCase(private val repository: ExpandedMarketsRepository) {
    operator fun invoke(marketId: Long): Flow<Boolean> =
        repository.expandedIds().map { marketId in it }.distinctUntilChanged()
}

/** Whether every market of sub-game [invoke]'s subGameId is open (false while it has none). */
class AllMarketsExpandedStreamUseCase(
    private val expanded: ExpandedMarketsRepository,
    private val game: GameScreenRepository,
) {
    operator fun invoke(subGameId: Long): Flow<Boolean> = combine(game.markets, expanded.expandedIds()) { markets, ids ->
        val ofSubGame = markets.orEmpty().filter { it.subGameId == subGameId }
        ofSubGame.isNotEmpty() && ofSubGame.all { it.id in ids }
    }.distinctUntilChanged()
}

/** Sets what sub-game [invoke]'s subGameId offers: its markets, none, or loading again (the others' markets stay). */
class UpdateMarketsStateUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(subGameId: Long, state: MarketsStateModel) {
        val others = repository.markets.value?.filter { it.subGameId != subGameId }
        repository.markets.value = when (state) {
            MarketsStateModel.Loading -> null
            MarketsStateModel.Empty -> others.orEmpty()
            is MarketsStateModel.Content -> others.orEmpty() + state.markets.filter { it.subGameId == subGameId }
        }
    }
}

/** Chooses the game's main sub-game again (the game itself). */
class UpdateMainSubGameModelUseCase(private val repository: GameScreenRepository) {
    operator fun invoke() {
        repository.details.value?.let { repository.currentSubGameId.value = it.gameId }
    }
}
