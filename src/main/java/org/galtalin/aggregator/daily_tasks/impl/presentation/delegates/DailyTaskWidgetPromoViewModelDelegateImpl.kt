/*
 * Drives a daily-task promo widget by merging the current daily-tasks wrapper, login state and
 * remote-config flags into one UI state, mapping that state to a list item, and turning user taps
 * into analytics, navigation, refresh or status-update calls. The state flow runs on a private
 * main-dispatcher scope and starts eagerly, so it holds a value before anyone collects it;
 * onCleared cancels that scope. Activation requests a status update, then watches the
 * update-status stream and sends a one-shot error event through a small buffered shared flow.
 * Error events, result watching and refreshes run in the lifecycle owner's scope, not the private
 * one.
 */
package org.galtalin.aggregator.daily_tasks.impl.presentation.delegates

import usecases.GetDailyTaskUpdateStatusStateUseCase
import usecases.SetDailyTaskUpdateStatusRequiredUseCase
import mappers.DailyTaskStateFactory
import mappers.DailyTaskWidgetMapper
import resources.ResourceManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import scenarios.SetDailyTaskRefreshScenario
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.collectSafe
import org.melvorix.ui_common.utils.flows.MutableSharedStateFlow
import org.melvorix.ui_common.utils.launchSafe
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetDailyTasksCurrentWrapperScenario
import items.DailyTaskWidgetItem
import promo.BaseDailyTaskWidgetPromoViewModelDelegate
import promo.DailyTaskPromo
import recycler.DiffableItem
import coroutines.CoroutineDispatchers
import login.LoginState
import router.AnalyticsService
import router.AppScreensProvider
import router.Router
import authorization.GetAuthorizationStateUseCase
import authorization.ObserveLoginStateUseCase
import strings.ErrorMessageKey
import models.DailyTaskUpdateStatus
import models.DailyTasksWrapper
import status.DailyTaskStatus

internal class DailyTaskWidgetPromoViewModelDelegateImpl(
    private val aggregatorRouter: Router,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val resourceManager: ResourceManager,
    private val appScreensProvider: AppScreensProvider,
    private val setDailyTaskRefreshScenario: SetDailyTaskRefreshScenario,
    private val setDailyTaskUpdateStatusRequiredUseCase: SetDailyTaskUpdateStatusRequiredUseCase,
    private val getDailyTaskUpdateStatusStateUseCase: GetDailyTaskUpdateStatusStateUseCase,
    private val routerHolder: AnalyticsService,
    private val aggregatorScreenFactory: AggregatorScreenFactory,
    private val dailyTasksAnalytics: DailyTasksAnalytics,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    observeLoginStateUseCase: ObserveLoginStateUseCase,
    getDailyTasksCurrentWrapperScenario: GetDailyTasksCurrentWrapperScenario,
) : BaseDailyTaskWidgetPromoViewModelDelegate() {

    /**
     * Fetched once at construction; its flag methods are then queried on each state rebuild and in
     * initialState.
     */
    private val remoteConfigModel = getRemoteConfigUseCase()
    /**
     * SupervisorJob keeps one failing child from cancelling the other work that shares this scope.
     */
    private val scope = CoroutineScope(dispatchers.main() + SupervisorJob())

    /**
     * Keeps at most one pending event; a newer event arriving before the old one is read replaces
     * it.
     */
    private val eventsFlow = MutableSharedStateFlow<DailyTaskPromo.Event>(
        scope,
        bufferSize = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * combine emits only after both sources have emitted once, and then again on each later
     * emission from either; until the first combined value, subscribers see initialState().
     * Eagerly starts collecting at construction.
     */
    private val stateFlow: StateFlow<DailyTaskPromo.State> = combine(
        getDailyTasksCurrentWrapperScenario(),
        observeLoginStateUseCase(),
    ) { wrapper: DailyTasksWrapper, loginState: LoginState ->
        val status = DailyTaskStateFactory.create(
            remoteEnabled = remoteConfigModel.isDailyTasksEnabled(),
            remotePromoEnabled = remoteConfigModel.isDailyTasksPromoEnabled(),
            authenticated = loginState.isAuthorized(),
            isAvailable = wrapper.isAvailable(),
            isCompleted = wrapper.isCompleted(),
            isActive = wrapper.isActive(),
        )
        status.toState()
    }
        .stateIn(scope, SharingStarted.Eagerly, initialState())

    /**
     * Only Unavailable hides the widget; every other status is wrapped as Content so the mapper
     * can render it.
     */
    private fun DailyTaskStatus.toState(): DailyTaskPromo.State = when (this) {
        is DailyTaskStatus.Unavailable -> DailyTaskPromo.State.Hidden
        else -> DailyTaskPromo.State.Content(this)
    }

    /**
     * Seed value for stateIn: when tasks are enabled and the user is authorized, real data is
     * expected from the combined flows, so Loading (a shimmer) is shown; otherwise the state is
     * built now from config and auth alone, with the task fields passed as null.
     */
    private fun initialState(): DailyTaskPromo.State {
        if (remoteConfigModel.isDailyTasksEnabled() && getAuthorizationStateUseCase()) {
            return DailyTaskPromo.State.Loading
        }

        return DailyTaskStateFactory.create(
            remoteEnabled = remoteConfigModel.isDailyTasksEnabled(),
            remotePromoEnabled = remoteConfigModel.isDailyTasksPromoEnabled(),
            authenticated = getAuthorizationStateUseCase(),
            isAvailable = null,
            isCompleted = null,
            isActive = null,
        ).toState()
    }

    private var activationJob: Job? = null
    override fun activateTask(screen: String, taskId: Long) {
        if (activationJob?.isActive == true) return

        // Order is analytics, then the status request with the ACTIVE id, then watching its
        // result.
        dailyTasksAnalytics.logActivate(screen = screen)

        setDailyTaskUpdateStatusRequiredUseCase(
            taskId = taskId, status = TaskStatus.ACTIVE.id
        )

        // Runs on each activation; its own guard keeps a single collector alive across repeated
        // taps.
        observeUpdateStatusResult()
    }

    private var updateStatusJob: Job? = null
    private fun observeUpdateStatusResult() {
        if (updateStatusJob?.isActive == true) return

        // Non-error results are ignored. Collection is tied to the lifecycle owner, so it stops
        // with that lifecycle rather than in onCleared, and exceptions from the stream are printed
        // rather than rethrown.
        updateStatusJob =
            getDailyTaskUpdateStatusStateUseCase().onEach { result: DailyTaskUpdateStatus ->
                if (result is DailyTaskUpdateStatus.Error) {
                    // Stops after the first Error result, so the error event fires once per
                    // failed activation.
                    updateStatusJob?.cancel()
                    handleActivationError()
                }
            }.collectSafe(
                scope = lifecycleOwner().lifecycleScope + dispatchers.main(),
                onError = { error -> error.printStackTrace() }
            )
    }

    override fun onOptionClick(screen: String, option: String) {
        dailyTasksAnalytics.logOptionClick(screen = screen, option = option)

        // Navigation is posted to the router rather than run inline; if router() returns null
        // nothing opens, though the click was already logged.
        routerHolder.router()?.post {
            openDefaultScreen()
        }
    }

    override fun uiState(): StateFlow<DailyTaskPromo.State> {
        return stateFlow
    }

    override fun DailyTaskPromo.State.toDiffableItem(
        showShimmer: Boolean, showHeader: Boolean
    ): DiffableItem? = when (this) {
        is DailyTaskPromo.State.Content -> {
            // Content goes through the widget mapper with the caller's shimmer and header flags;
            // Loading always yields a shimmer item whatever showShimmer says; any other state
            // yields null, meaning no item is shown.
            DailyTaskWidgetMapper.toItem(
                status = model,
                resourceManager = resourceManager,
                showShimmer = showShimmer,
                showHeader = showHeader
            )
        }

        is DailyTaskPromo.State.Loading -> {
            DailyTaskWidgetItem.ShimmerItem(null)
        }

        else -> null
    }

    private fun openDefaultScreen() {
        // Opens whatever screen the app screens provider reports as default.
        aggregatorRouter.navigateTo(appScreensProvider.defaultScreen())
    }

    private fun printActivationError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the private scope stops the eager state collection and the event buffer's
        // scope; jobs started in the lifecycle scope are not affected.
        scope.cancel()
    }

    private fun handleActivationError() {
        lifecycleOwner().lifecycleScope.launchSafe(
            onError = ::printActivationError,
            context = dispatchers.main()
        ) {
            // Sends a message key rather than text, leaving the collector to resolve the string.
            eventsFlow.emit(
                DailyTaskPromo.Event.ShowError(ErrorMessageKey.daily_task_update_error)
            )
        }
    }


    override fun onProductClick(screen: String, progress: Int, productId: Long) {
        dailyTasksAnalytics.logProgressClick(screen = screen, progress = progress)

        // The single product id is wrapped in a one-element list; the screen is titled with the
        // array_slots string and placed under the SLOTS partition.
        val screen = AggregatorScreenType.AggregatorCategoryItemScreen(
            productIds = listOf(productId)
        )

        // Skipped silently when router() returns null, after the progress click has been logged.
        routerHolder.router()?.navigateTo(
            aggregatorScreenFactory.buildScreen(
                title = resourceManager.getString(ErrorMessageKey.array_slots),
                partitionType = PartitionType.SLOTS.id,
                aggregatorScreenType = screen
            )
        )
    }

    override fun events(): Flow<DailyTaskPromo.Event> {
        // Exposed as a plain Flow so collectors can read events but not emit them.
        return eventsFlow
    }

    override fun refreshDailyTasks() {
        lifecycleOwner().lifecycleScope.launchSafe(
            onError = ::printRefreshError,
            context = dispatchers.main()
        ) {
            // Passes true to the refresh scenario; any failure is printed by printRefreshError
            // rather than rethrown.
            setDailyTaskRefreshScenario.invoke(true)
        }
    }

    private fun printRefreshError(error: Throwable) {
        error.printStackTrace()
    }
}
