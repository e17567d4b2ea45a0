/*
 * Holds the state of the aggregator history filter screen: the two option lists, the current bet
 * and game type selection, and two derived flags. On creation it fills the lists and seeds the
 * selection from the stored filter. Every later selection change recomputes whether anything
 * differs from ALL and whether anything differs from the stored filter. Apply writes the current
 * pair through the set use case and closes the screen; back closes it without writing.
 */
package org.melvorix.dravenor.filter.presentation

import usecase.GetAggregatorFilterBetTypeModelUseCase
import usecase.GetAggregatorFilterUseCase
import usecase.GetAggregatorGameTypeModelUseCase
import usecase.SetAggregatorFilterModelUseCase
import items.AggregatorBetTypeFilterItem
import items.AggregatorFilterItem
import items.AggregatorGameTypeFilterItem
import aggregator.AggregatorFilterParams
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import router.Router

class HistoryAggregatorFilterViewModel(
    private val getAggregatorFilterUseCase: GetAggregatorFilterUseCase,
    private val setAggregatorFilterModelUseCase: SetAggregatorFilterModelUseCase,
    private val getAggregatorFilterBetTypeModelUseCase: GetAggregatorFilterBetTypeModelUseCase,
    private val getAggregatorGameTypeModelUseCase: GetAggregatorGameTypeModelUseCase,
    private val router: Router,
) : RxViewModel() {

    // --- Models (raw) ---
    private val _betType =
        MutableStateFlow(BetTypeSelectionState(AggregatorHistoryBetTypeModel.ALL))
    /**
     * The ALL start value is overwritten in init with the stored bet type before construction
     * finishes, so collectors first see the stored value.
     */
    fun betTypeFlow(): StateFlow<BetTypeSelectionState> = _betType.asStateFlow()

    private val _gameType =
        MutableStateFlow(GameTypeSelectionState(AggregatorHistoryGameTypeModel.ALL))
    fun gameTypeFlow(): StateFlow<GameTypeSelectionState> = _gameType.asStateFlow()

    // --- Display lists (items) ---
    sealed interface BetTypeListState {
        object Loading : BetTypeListState
        data class Content(val items: List<AggregatorBetTypeFilterItem>) : BetTypeListState
    }

    sealed interface GameTypeListState {
        object Loading : GameTypeListState
        data class Content(val items: List<AggregatorGameTypeFilterItem>) : GameTypeListState
    }

    /**
     * Both list flows leave Loading inside init, because the load functions call their use cases
     * directly rather than in a coroutine.
     */
    private val _gameTypeList =
        MutableStateFlow<GameTypeListState>(GameTypeListState.Loading)
    fun gameTypeListFlow(): StateFlow<GameTypeListState> = _gameTypeList.asStateFlow()

    private val _betTypeList =
        MutableStateFlow<BetTypeListState>(BetTypeListState.Loading)
    fun betTypeListFlow(): StateFlow<BetTypeListState> = _betTypeList.asStateFlow()

    // --- Active state = true, если выбрано что-то отличное от ALL ---
    private val _isFilterActive =
        MutableStateFlow(FilterChangedState(false))
    fun filterActiveFlow(): StateFlow<FilterChangedState> = _isFilterActive.asStateFlow()

    /**
     * Init never recomputes this flag; false still holds there because the selection was just
     * copied from the stored filter.
     */
    private val _isApplyEnabled =
        MutableStateFlow(ApplyEnabledState(false))
    fun applyEnabledFlow(): StateFlow<ApplyEnabledState> = _isApplyEnabled.asStateFlow()

    init {
        loadGameTypes()
        loadBetTypes()
        // Must run after both loads, since it reads the selections they set; a stored non-ALL game
        // type makes the active flag true from the start.
        updateFilterActiveState()
    }

    private fun updateFilterActiveState() {
        val isGameChanged = _gameType.value.gameType != AggregatorHistoryGameTypeModel.ALL
        val isBetChanged = _betType.value.betType != AggregatorHistoryBetTypeModel.ALL
        _isFilterActive.value = FilterChangedState(isGameChanged || isBetChanged)
    }

    private fun loadBetTypes() {
        val models = getAggregatorFilterBetTypeModelUseCase()
        _betTypeList.value = BetTypeListState.Content(models.map { it.toBetTypeFilterItem() })
        // The selection comes from the stored filter, not from the loaded list.
        _betType.value = BetTypeSelectionState(getAggregatorFilterUseCase().betType)
    }

    private fun loadGameTypes() {
        val models = getAggregatorGameTypeModelUseCase()
        _gameTypeList.value = GameTypeListState.Content(models.map { it.toGameTypeFilterItem() })
        _gameType.value = GameTypeSelectionState(getAggregatorFilterUseCase().gameType)
    }

    fun onApplyClicked() {
        // router.exit runs in the same coroutine after the set use case returns, so the screen
        // closes only once the new filter has been passed on.
        viewModelScope.launch {
            setAggregatorFilterModelUseCase(
                AggregatorFilterParams(
                    gameType = _gameType.value.gameType,
                    betType = _betType.value.betType
                )
            )
            router.exit()
        }
    }

    fun onItemClicked(item: AggregatorFilterItem) {
        // Any other item type changes no selection, but both flags are still recomputed below.
        when (item) {
            is AggregatorGameTypeFilterItem -> {
                _gameType.value = GameTypeSelectionState(item.gameType)
            }
            is AggregatorBetTypeFilterItem -> {
                _betType.value = BetTypeSelectionState(item.betType)
            }
        }
        updateFilterActiveState()
        updateApplyEnabled()
    }

    /**
     * The active flag compares with ALL, while apply compares with the stored filter: if the
     * stored game type is not ALL, reset gives active false and apply true.
     */
    fun onResetClicked() {
        _gameType.value = GameTypeSelectionState(AggregatorHistoryGameTypeModel.ALL)
        _betType.value = BetTypeSelectionState(AggregatorHistoryBetTypeModel.ALL)
        updateFilterActiveState()
        updateApplyEnabled()
    }

    /**
     * Replaces both selections at once and refreshes the flags, but stores nothing until apply is
     * clicked.
     */
    fun onFilterSelected(
        aggregatorHistoryBetTypeModel: AggregatorHistoryBetTypeModel,
        aggregatorHistoryGameTypeModel: AggregatorHistoryGameTypeModel,
    ) {
        _gameType.value = GameTypeSelectionState(aggregatorHistoryGameTypeModel)
        _betType.value = BetTypeSelectionState(aggregatorHistoryBetTypeModel)
        updateFilterActiveState()
        updateApplyEnabled()
    }

    fun onBackClicked() {
        // The set use case is not called here, so unapplied selections are not stored.
        router.exit()
    }

    private fun updateApplyEnabled() {
        val params = getAggregatorFilterUseCase()

        // Example: the stored filter is ALL/ALL and the user picks a bet type, so this is true;
        // clicking ALL again makes it false.
        val hasChanges = _gameType.value.gameType != params.gameType ||
                _betType.value.betType != params.betType

        _isApplyEnabled.value = ApplyEnabledState(hasChanges)
    }
}
