package org.melvorix.cyber.section.impl.feed.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import champmodels.ChampModel
import champmodels.TimeFilterPeriod
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario
import gamemodels.ChampGameModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.champ.data.datasource.CyberChampEventsLocalDataSource
import org.melvorix.feed.domain.models.TimeFilter
import org.melvorix.ui_common.utils.ErrorHandler
import repositories.ChampGamesRepository
import repositories.ChampRepository
import requestparams.RequestParamsDataSource
import router.Router

/**
 * The [feedKind] feed of cyber sport [sportId] on section [page]: its championships, each with its
 * games, fetched again on [refresh]; a championship without games is left out. Sport 0 stands for
 * all the page's disciplines, which [pageDisciplines] gives; a [champId] other than 0 keeps only that
 * championship. A championship's title opens its [tableScreen] (its tournament table) on [router].
 */
class CyberChampsFeedViewModel(
    private val sportId: Long,
    private val feedKind: FeedKind,
    private val page: CyberGamesPage,
    private val pageDisciplines: suspend () -> List<Long>,
    private val champRepository: ChampRepository,
    private val champGamesRepository: ChampGamesRepository,
    private val champEvents: CyberChampEventsLocalDataSource,
    private val getShortProfileScenario: GetShortProfileScenario,
    private val requestParams: RequestParamsDataSource,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val tableScreen: (champId: Long) -> Screen,
    private val champId: Long = 0L,
) : ViewModel() {

    private val state = MutableStateFlow<CyberChampsFeedUiState>(CyberChampsFeedUiState.Loading)
    private var job: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<CyberChampsFeedUiState> = state

    init {
        load()
    }

    /** Loads the championships and follows their games (again, from the error view's button). */
    fun load() {
        job?.cancel()
        state.value = CyberChampsFeedUiState.Loading
        job = viewModelScope.launch {
            try {
                val champs = if (sportId == 0L) {
                    champRepository.getChamps(feedKind, page, pageDisciplines(), TimeFilterPeriod(), TimeFilter.NOT, stream = false)
                } else {
                    champRepository.getChampsBySport(feedKind, page, sportId, TimeFilterPeriod(), TimeFilter.NOT, stream = false)
                }.filter { champId == 0L || it.id == champId }
                if (champs.isEmpty()) {
                    state.value = CyberChampsFeedUiState.Empty
                    return@launch
                }
                val profile = getShortProfileScenario(feedKind == FeedKind.LIVE, requestParams.getCountryId())
                champGamesRepository.getGamesByChamp(
                    feedKind, sportId, 0L, EnCoefView.DEC, profile, champs.map { it.id }.toSet(), stream = feedKind == FeedKind.LIVE,
                ).collect { games -> show(champs, games) }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                state.value = CyberChampsFeedUiState.Error
            }
        }
    }

    /** Opens championship [champId]'s tournament table. */
    fun onChampClick(champId: Long) = router.navigateTo(tableScreen(champId))

    /** Asks the feed's games again. */
    fun refresh() = champEvents.notifyChanged(feedKind)

    private fun show(champs: List<ChampModel>, games: List<ChampGameModel>) {
        val byChamp = games.sortedBy { it.timeStart }.groupBy { it.champId }
        val blocks = champs.mapNotNull { champ -> byChamp[champ.id]?.let { ChampGamesBlock(champ, it) } }
        state.value = if (blocks.isEmpty()) CyberChampsFeedUiState.Empty else CyberChampsFeedUiState.Content(blocks)
    }
}

/** A championship of the feed with its games in start order. */
data class ChampGamesBlock(val champ: ChampModel, val games: List<ChampGameModel>)

/** The states of the championships feed. */
sealed interface CyberChampsFeedUiState {
    data object Loading : CyberChampsFeedUiState
    data object Empty : CyberChampsFeedUiState
    data object Error : CyberChampsFeedUiState
    data class Content(val blocks: List<ChampGamesBlock>) : CyberChampsFeedUiState
}
