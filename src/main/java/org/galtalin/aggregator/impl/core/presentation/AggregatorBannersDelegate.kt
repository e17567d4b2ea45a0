/*
 * Turns a banner tap into an action chosen by its type. A category opens a category screen at once
 * through the navigator. A game is looked up and opened inside the caller's scope. Link-like types
 * are emitted as events that the screen collects from getEvents. Failures on the game path reach
 * the caller's onError.
 */
package org.galtalin.aggregator.impl.core.presentation

import aggregatornavigation.AggregatorNavigator
import gamescenarios.GetGameToOpenScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel
import org.galtalin.banners.api.domain.models.BannerActionType
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.ui_common.utils.launchCatching

/** Opens what a tap on a casino banner names: a category, a game, or a link. */
class AggregatorBannersDelegate(
    private val aggregatorNavigator: AggregatorNavigator,
    private val getGameToOpenScenario: GetGameToOpenScenario,
    private val openGameDelegate: OpenGameDelegate,
) {
    /**
     * One extra slot with DROP_OLDEST lets tryEmit succeed without suspending, and a newer link
     * replaces one still waiting. With no collector the emission is dropped, since this flow keeps
     * no replay.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun onBannerClick(banner: BannerModel, position: Int, scope: CoroutineScope, onError: (Throwable) -> Unit) {
        when (banner.actionType) {
            BannerActionType.ACTION_CATEGORY -> aggregatorNavigator.openAggregatorScreen(
                AggregatorScreenModel(
                    title = banner.title,
                    screenType = AggregatorScreenType.AggregatorCategoryItemScreen(categoryIds = listOf(banner.actionId)),
                ),
            )
            // Both the lookup and the opening run in scope, and any failure in either is passed to
            // onError.
            BannerActionType.ACTION_GAME -> scope.launchCatching(onError) {
                openGameDelegate.openGame(getGameToOpenScenario(banner.actionId, 0L), 0, onError)
            }
            // A banner with an empty deeplink does nothing.
            BannerActionType.ACTION_URL, BannerActionType.ACTION_DYNAMIC, BannerActionType.ACTION_ONE_X_GAME ->
                if (banner.deeplink.isNotEmpty()) events.tryEmit(Event.OpenLink(banner.deeplink, position))
            BannerActionType.ACTION_NONE -> Unit
        }
    }

    fun getEvents(): Flow<Event> = events.asSharedFlow()

    /** What the screen is asked to open. */
    sealed interface Event {
        // position is the tapped banner's index as the caller passed it.
        data class OpenLink(val link: String, val position: Int) : Event
    }
}
