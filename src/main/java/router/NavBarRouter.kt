package router

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.melvorix.ui_common.router.NavBarScreenTypes

/**
 * Routes between the tabs of the bottom navigation bar. Features select a tab and ask for its
 * screen to be opened; the bar's host shows [selectedScreen] and opens what [openedScreens] emits.
 * Selecting the tab that is already selected, with notification, is a reselection: features that
 * own that tab hear of it through [reselectedTabs] (e.g. to scroll back to the top).
 */
class NavBarRouter {

    private val selected = MutableStateFlow<NavBarScreenTypes?>(null)
    private val reselected = MutableSharedFlow<NavBarScreenTypes>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val opened = MutableSharedFlow<NavBarScreenTypes>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The tab that the bar shows as selected, null before any tab was selected. */
    val selectedScreen: StateFlow<NavBarScreenTypes?> = selected.asStateFlow()

    /**
     * Marks [screen] as the selected tab. With [notify], selecting the tab that is already
     * selected is reported on [reselectedTabs]; without it the tab is only highlighted.
     */
    fun selectScreen(screen: NavBarScreenTypes, notify: Boolean) {
        val previous = selected.value
        selected.value = screen
        if (notify && previous == screen) {
            reselected.tryEmit(screen)
        }
    }

    /** Asks the bar's host to open the screen of the tab [screen]. */
    fun openScreen(screen: NavBarScreenTypes) {
        opened.tryEmit(screen)
    }

    /** Selects the tab [screen] without a reselection event and opens its screen. */
    fun navigate(screen: NavBarScreenTypes) {
        selectScreen(screen, notify = false)
        openScreen(screen)
    }

    /** The tabs that were selected again while already selected. */
    fun reselectedTabs(): Flow<NavBarScreenTypes> = reselected.asSharedFlow()

    /** The tabs whose screens the bar's host must open, in the order they were asked for. */
    fun openedScreens(): Flow<NavBarScreenTypes> = opened.asSharedFlow()

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
