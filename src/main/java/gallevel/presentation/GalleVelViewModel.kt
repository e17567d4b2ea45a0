/*
 * Keeps the tournament table screen's state in one flow. Each load cancels the previous job, shows
 * Loading, then asks the repository for championship champId's table at the current stage id. Its
 * answer becomes Empty, Content with the mapped table, or Error after the error handler sees the
 * failure. A tab click stores the new stage id before loading, so a retry asks for that same
 * stage.
 */
package gallevel.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collections.toEventList
import gallevel.data.TournamentTableModel
import gallevel.data.TournamentTableRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.TournamentTableCellStyle
import model.TournamentTableHeaderCellUiModel
import model.TournamentTableTeamUiModel
import model.TournamentTableUiModel
import org.example.client.R
import org.melvorix.cyber.game.core.compose.tabs.model.TabUiModel
import org.melvorix.cyber.game.core.compose.tabs.model.TabsUiModel
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager

/**
 * The tournament table of championship [champId]: loads its first stage on start and another
 * stage on a tab click; a stage without teams shows the empty state, a failed load the error
 * state with a retry of the same stage.
 */
class GalleVelViewModel(
    private val champId: Long,
    private val repository: TournamentTableRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<GalleVelUiState>(GalleVelUiState.Loading)
    /**
     * Null until the first tab click, so the load from init passes null to the repository. It is
     * also the selected id handed to the tabs model.
     */
    private var stageId: Long? = null
    /**
     * Kept so that a newer load can cancel the running one; otherwise a slower earlier answer
     * could overwrite a later stage's state.
     */
    private var loadJob: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<GalleVelUiState> = state

    init {
        // Property initializers and init blocks run in source order, so this runs only after state
        // and loadJob above are set.
        load()
    }

    /** Shows stage [id]'s table. */
    fun onTabClick(id: Long) {
        // Set before load, so the coroutine that load launches reads the new stage id.
        stageId = id
        load()
    }

    /** Loads the shown stage again (the error view's button). */
    fun load() {
        loadJob?.cancel()
        state.value = GalleVelUiState.Loading
        loadJob = viewModelScope.launch {
            state.value = try {
                val table = repository.getTable(champId, stageId)
                if (table.teams.isEmpty()) GalleVelUiState.Empty else GalleVelUiState.Content(table.toUiModel())
            } catch (cancelled: CancellationException) {
                // Rethrown so that a load cancelled by a newer load, or by the view model's scope
                // ending, never turns into Error.
                throw cancelled
            } catch (error: Throwable) {
                // Handed the failure first; the screen then shows Error, and its retry button
                // calls load again.
                errorHandler.handleError(error)
                GalleVelUiState.Error
            }
        }
    }

    /**
     * Rows are numbered from their list position, so the third team shows "3". The header cells
     * and each team's cells follow one order (played, wins, losses, points), and only points is
     * WIDE, so the columns line up.
     */
    private fun TournamentTableModel.toUiModel(): TournamentTableUiModel {
        // NARROW is the default, so only the points cells name a style.
        fun cell(text: String, style: TournamentTableCellStyle = TournamentTableCellStyle.NARROW) =
            TournamentTableHeaderCellUiModel(text, style)
        return TournamentTableUiModel(
            tabsUiModel = TabsUiModel(stages.map { TabUiModel(it.id, it.title) }.toEventList(), stageId),
            headerCells = listOf(
                cell(resourceManager.getString(R.string.tournament_table_played)),
                cell(resourceManager.getString(R.string.tournament_table_wins)),
                cell(resourceManager.getString(R.string.tournament_table_losses)),
                cell(resourceManager.getString(R.string.tournament_table_points), TournamentTableCellStyle.WIDE),
            ).toEventList(),
            teams = teams.mapIndexed { index, team ->
                TournamentTableTeamUiModel(
                    number = (index + 1).toString(),
                    teamName = team.name,
                    teamImage = team.image,
                    teamInfo = listOf(
                        cell(team.played.toString()), cell(team.wins.toString()), cell(team.losses.toString()),
                        cell(team.points.toString(), TournamentTableCellStyle.WIDE),
                    ).toEventList(),
                )
            }.toEventList(),
        )
    }
}

/** The states of the tournament table screen. */
sealed interface GalleVelUiState {
    data object Loading : GalleVelUiState
    data class Content(val table: TournamentTableUiModel) : GalleVelUiState
    data object Empty : GalleVelUiState
    data object Error : GalleVelUiState
}
