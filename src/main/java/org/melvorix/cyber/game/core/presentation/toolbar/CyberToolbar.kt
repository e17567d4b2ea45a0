package org.melvorix.cyber.game.core.presentation.toolbar

import gamemodel.CyberGameDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate
import router.Router

/** The cyber game screen's toolbar: the championship's name, and whether its menu is open. */
data class CyberToolbarState(val title: String, val menuShown: Boolean)

interface CyberToolbarViewModel {
    fun getToolbarState(): Flow<CyberToolbarState>
    fun onMatchInfoNavigateBack()
    fun onMoreClick()
    fun onBackPressed()
    fun reset()
}

/** The toolbar's title follows the game's championship; more opens the menu, reset closes it; back leaves the screen. */
class CyberToolbarViewModelDelegate(
    private val gameDetails: Flow<CyberGameDetailsModel>,
    private val router: Router,
) : ViewModelDelegate() {
    private val menuShown = MutableStateFlow(false)

    fun getToolbarState(): Flow<CyberToolbarState> =
        combine(gameDetails, menuShown) { details, menu -> CyberToolbarState(details.champName, menu) }

    fun onMoreClick() {
        menuShown.value = true
    }

    fun reset() {
        menuShown.value = false
    }

    fun onMatchInfoNavigateBack() = router.exit()

    fun onBackPressed() = router.exit()
}
