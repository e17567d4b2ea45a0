/*
 * Drives the daily-task widget on an aggregator screen by merging current task data with login
 * state into one UI state, exposing one-shot error events, and turning widget clicks into
 * analytics calls and navigation. The state is shared eagerly on a private IO scope with a
 * supervisor job, which onCleared cancels. Activation writes a status-update request, then watches
 * the update status and emits ShowError when it reports an error. Refresh, error emission and
 * status watching run on the owning view model's scope instead.
 */
package org.galtalin.aggregator.daily_tasks.impl.presentation.delegates

import dailytaskusecases.GetDailyTaskUpdateStatusStateUseCase
import dailytaskusecases.SetDailyTaskUpdateStatusRequiredUseCase
import dailytaskmappers.DailyTaskItemsMapper
import dailytaskmappers.DailyTaskStateFactory
import resources.ResourceManager
import dailytaskscenarios.SetDailyTaskRefreshScenario
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.collectSafely
import org.melvorix.ui_common.utils.flows.MutableSharedStateFlow
import org.melvorix.ui_common.utils.launchCatching
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetDailyTasksCurrentWrapperScenario
import coroutines.CoroutineDispatchers
import router.AppScreensProvider
import router.Router
import app.navbar.RouterHolder
import authorization.GetAuthorizationStateUseCase
import authorization.ObserveLoginStateUseCase
import org.example.client.R.string as StringResources
import dailytaskmodels.UpdateStatus
import dailytaskstates.DailyTaskState
import dailytask.DailyTaskWidgetDelegate
import dailytask.DailyTaskWidgetDelegate.Event
import dailytask.DailyTaskWidgetDelegate.State as UiState
import dailytaskwidget.DailyTaskWidgetViewModelDelegate
import recycler.DiffableItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

internal class DailyTaskWidgetMyAggregatorViewModelDelegateImpl(
    private val aggregatorRouter: Router,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val resourceManager: ResourceManager,
    private val appScreensProvider: AppScreensProvider,
    private val setDailyTaskRefreshScenario: SetDailyTaskRefreshScenario,
    private val setDailyTaskUpdateStatusRequiredUseCase: SetDailyTaskUpdateStatusRequiredUseCase,
    private val getDailyTaskUpdateStatusStateUseCase: GetDailyTaskUpdateStatusStateUseCase,
    private val routerHolder: RouterHolder,
    private val aggregatorScreenFactory: AggregatorScreenFactory,
    private val dailyTasksAnalytics: DailyTasksAnalytics,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    observeLoginStateUseCase: ObserveLoginStateUseCase,
    getDailyTasksCurrentWrapperScenario: GetDailyTasksCurrentWrapperScenario,
) : DailyTaskWidgetViewModelDelegate() {

    /**
     * Fetched once at construction, though its flags are re-read on every combined emission. It
     * must stay declared above state, because state's initializer calls createInitialState, which
     * reads it.
     */
    private val remoteConfig = getRemoteConfigUseCase()
    /**
     * The supervisor job keeps one failing child from cancelling its siblings.
     */
    private val scope = CoroutineScope(dispatchers.io + SupervisorJob())

    /**
     * One extra buffer slot with DROP_OLDEST means an emission that finds the buffer full discards
     * the oldest pending event instead of suspending the emitter.
     */
    private val events = MutableSharedStateFlow<Event>(
        scope = scope,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Combine emits only after both sources have emitted once, then again on every emission from
     * either. Until then collectors see createInitialState's value. Eager sharing keeps this
     * running from construction until scope is cancelled.
     */
    private val state: StateFlow<UiState> = combine(
        getDailyTasksCurrentWrapperScenario(),
        observeLoginStateUseCase()
    ) { dailyTaskWrapper, loginState ->
        DailyTaskStateFactory.create(
            isFeatureEnabled = remoteConfig.isTaskEnabled(),
            isWidgetEnabled = remoteConfig.isWidgetEnabled(),
            isUserAuthorized = loginState.isLoggedIn,
            currentTaskWrapper = dailyTaskWrapper.currentTaskWrapper,
            goalProgress = dailyTaskWrapper.goalProgress,
            finishTimestamp = dailyTaskWrapper.finishTimestamp
        ).mapToUiState()
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = createInitialState()
    )

    override fun getEvents(): Flow<Event> = events

    override fun getState(): StateFlow<UiState> = state

    // An authorized user with the feature enabled waits for the task data; otherwise the state is known at once.
    private fun createInitialState(): UiState {
        val shouldWaitForData = remoteConfig.isTaskEnabled() && getAuthorizationStateUseCase()
        return if (shouldWaitForData) {
            UiState.Loading
        } else {
            // With no task data the factory decides from the flags alone, and mapToUiState turns
            // an Unavailable result into Hidden.
            DailyTaskStateFactory.create(
                isFeatureEnabled = remoteConfig.isTaskEnabled(),
                isWidgetEnabled = remoteConfig.isWidgetEnabled(),
                isUserAuthorized = getAuthorizationStateUseCase(),
                currentTaskWrapper = null,
                goalProgress = null,
                finishTimestamp = null
            ).mapToUiState()
        }
    }

    /**
     * Once this job is cancelled on error, isActive becomes false, so a later activation can
     * subscribe again.
     */
    private var updateStatusJob: Job? = null

    private fun observeUpdateStatusResult() {
        if (updateStatusJob?.isActive == true) return
        updateStatusJob = getDailyTaskUpdateStatusStateUseCase()
            .onEach { updateStatus ->
                if (updateStatus is UpdateStatus.Error) {
                    // Cancelling here stops the observer after the first error. The error event is
                    // launched separately on the view model scope, so it is not tied to this job.
                    updateStatusJob?.cancel()
                    handleActivationError()
                }
            }
            .collectSafely(
                scope = getViewModel().viewModelScope + dispatchers.io,
                onError = { it.printStackTrace() }
            )
    }

    private var activationJob: Job? = null

    override fun activateTask(screen: String, taskId: Long) {
        if (activationJob?.isActive == true) return
        dailyTasksAnalytics.logScreenOpened(screen = screen)
        // The outcome of this request is not returned here; it is read from the update-status flow
        // observed next.
        setDailyTaskUpdateStatusRequiredUseCase(taskId, TaskStatus.ACTIVE.id)
        observeUpdateStatusResult()
    }

    override fun onProgressClick(screen: String, progress: Int, productId: Long) {
        dailyTasksAnalytics.logProgressClicked(
            screen = screen,
            progress = progress
        )
        // This shadows the screen parameter. From here on it is the category destination listing
        // only this product, while the analytics call above used the name string.
        val screen = AggregatorScreenType.AggregatorCategoryItemScreen(
            productIds = listOf(productId)
        )
        // When the holder has no router, nothing opens. Otherwise navigation waits until that
        // router is ready and then goes through aggregatorRouter.
        routerHolder.getRouter()?.doOnReady {
            openCategoryScreen(screen)
        }
    }

    override fun onOptionClick(screen: String, option: String) {
        dailyTasksAnalytics.logOptionClicked(screen = screen, optionName = option)
        routerHolder.getRouter()?.doOnReady {
            navigateToScreen()
        }
    }

    private fun DailyTaskState.mapToUiState(): UiState {
        return when (this) {
            is DailyTaskState.Unavailable -> UiState.Hidden
            else -> UiState.Data(this)
        }
    }

    override fun UiState.toItems(
        showShimmer: Boolean,
        showHeader: Boolean
    ): DiffableItem? {
        // The result is nullable, so callers must handle a state that yields no item. The shimmer
        // and header flags pass through unchanged.
        return DailyTaskItemsMapper.toDiffable(
            state = this,
            resourceManager = resourceManager,
            showShimmer = showShimmer,
            showHeader = showHeader
        )
    }

    override fun refreshDailyTasks() {
        // No result of this call is used here. The widget only changes when the flows combined
        // into state emit again, and any failure is only printed.
        getViewModel().viewModelScope.launchCatching(
            onError = { logRefreshError(it) },
            context = dispatchers.io
        ) { setDailyTaskRefreshScenario(true) }
    }

    private fun openCategoryScreen(screen: AggregatorScreenType.AggregatorCategoryItemScreen) {
        // Opens the slots partition home page, titled from a string resource, and hands it the
        // category screen to show inside it.
        aggregatorRouter.navigateTo(
            aggregatorScreenFactory.makeHomePage(
                title = resourceManager.getString(StringResources.array_slots),
                partitionId = PartitionType.SLOTS.id,
                openScreen = screen,
            )
        )
    }

    private fun navigateToScreen() {
        aggregatorRouter.navigateTo(appScreensProvider.getDailyTasksScreen())
    }

    private fun logRefreshError(throwable: Throwable) = throwable.printStackTrace()

    private fun handleActivationError() {
        // This emits on the view model scope, so the event still goes out after the status job has
        // been cancelled.
        getViewModel().viewModelScope.launchCatching(
            onError = { logActivationError(it) },
            context = dispatchers.io
        ) { events.emit(Event.ShowError(error = StringResources.daily_task_update_error)) }
    }

    private fun logActivationError(throwable: Throwable) = throwable.printStackTrace()

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops the eager state sharing and the events flow's scope. Work launched on
        // the view model scope is left to the view model's own clearing.
        scope.cancel()
    }
}
