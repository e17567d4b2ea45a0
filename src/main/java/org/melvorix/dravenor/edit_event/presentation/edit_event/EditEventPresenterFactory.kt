/*
 * Assembles EditEventViewModel instances. The eighteen providers are held from construction. get()
 * reads every one of them anew and adds the two values that do not come from the graph: the
 * saved-state handle and the router, given by the caller at creation time. The view model starts
 * loading the game's groups in its init block, so each get() call starts a new load for eventId
 * and isLive. create() only mirrors the constructor so generated or Java code can build the
 * factory through a static call.
 */
package org.melvorix.dravenor.edit_event.presentation.edit_event

import androidx.lifecycle.SavedStateHandle
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario
import coroutines.CoroutineDispatchers
import games.GamesRepository
import geo.GetGeoIpUseCase
import historydata.HistoryRepository
import javax.inject.Provider
import lottie.LottieConfigurator
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.dravenor.edit_event.domain.EventCardRepository
import org.melvorix.dravenor.edit_event.domain.EventCardUseCase
import org.melvorix.dravenor.edit_event.domain.GetEventGroupsScenario
import org.melvorix.dravenor.edit_event.domain.UserEventUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import router.NavBarRouter
import router.Router

/** Builds a new [EditEventViewModel] from its providers for each saved state and router. */
class EditEventPresenterFactory(
    private val eventId: Provider<Long>,
    private val isLive: Provider<Boolean>,
    private val isEditable: Provider<Boolean>,
    private val couponId: Provider<Long>,
    private val dispatchers: Provider<CoroutineDispatchers>,
    private val navBarRouter: Provider<NavBarRouter>,
    private val resourceManager: Provider<ResourceManager>,
    private val lottieConfigurator: Provider<LottieConfigurator>,
    private val getEventGroupsScenario: Provider<GetEventGroupsScenario>,
    private val getShortProfileScenario: Provider<GetShortProfileScenario>,
    private val getGeoIpUseCase: Provider<GetGeoIpUseCase>,
    private val gamesRepository: Provider<GamesRepository>,
    private val analyticsScope: Provider<AnalyticsScope>,
    private val eventCardRepository: Provider<EventCardRepository>,
    private val eventCardUseCase: Provider<EventCardUseCase>,
    private val errorHandler: Provider<ErrorHandler>,
    private val historyRepository: Provider<HistoryRepository>,
    private val userEventUseCase: Provider<UserEventUseCase>,
) {
    /**
     * The argument order must match EditEventViewModel's constructor exactly. Several neighbours
     * share a type: eventId and couponId are both Long, and isLive and isEditable are both
     * Boolean. A swap therefore still compiles but feeds the wrong value. For example, putting
     * couponId in eventId's place would load the groups of a game numbered like the bet. The
     * providers are read on every call, so two view models can receive different dependency
     * instances if the providers are unscoped.
     */
    fun get(savedStateHandle: SavedStateHandle, router: Router) = EditEventViewModel(
        savedStateHandle, router, eventId.get(), isLive.get(), isEditable.get(), couponId.get(), dispatchers.get(), navBarRouter.get(),
        resourceManager.get(), lottieConfigurator.get(), getEventGroupsScenario.get(), getShortProfileScenario.get(), getGeoIpUseCase.get(),
        gamesRepository.get(), analyticsScope.get(), eventCardRepository.get(), eventCardUseCase.get(), errorHandler.get(),
        historyRepository.get(), userEventUseCase.get(),
    )

    companion object {
        // @JvmStatic exposes create as a static method for Java callers; its parameters follow the
        // same order as the constructor and must stay in step with it.
        @JvmStatic
        fun create(
            eventId: Provider<Long>,
            isLive: Provider<Boolean>,
            isEditable: Provider<Boolean>,
            couponId: Provider<Long>,
            dispatchers: Provider<CoroutineDispatchers>,
            navBarRouter: Provider<NavBarRouter>,
            resourceManager: Provider<ResourceManager>,
            lottieConfigurator: Provider<LottieConfigurator>,
            getEventGroupsScenario: Provider<GetEventGroupsScenario>,
            getShortProfileScenario: Provider<GetShortProfileScenario>,
            getGeoIpUseCase: Provider<GetGeoIpUseCase>,
            gamesRepository: Provider<GamesRepository>,
            analyticsScope: Provider<AnalyticsScope>,
            eventCardRepository: Provider<EventCardRepository>,
            eventCardUseCase: Provider<EventCardUseCase>,
            errorHandler: Provider<ErrorHandler>,
            historyRepository: Provider<HistoryRepository>,
            userEventUseCase: Provider<UserEventUseCase>,
        ) = EditEventPresenterFactory(eventId, isLive, isEditable, couponId, dispatchers, navBarRouter, resourceManager, lottieConfigurator,
            getEventGroupsScenario, getShortProfileScenario, getGeoIpUseCase, gamesRepository, analyticsScope, eventCardRepository,
            eventCardUseCase, errorHandler, historyRepository, userEventUseCase)
    }
}
