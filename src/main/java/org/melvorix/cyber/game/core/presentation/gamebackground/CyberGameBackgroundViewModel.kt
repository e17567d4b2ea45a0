package org.melvorix.cyber.game.core.presentation.gamebackground

import kotlinx.coroutines.flow.e0_2
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

abstract class CyberGameBackgroundViewModel : ViewModelDelegate() {
    /**
     * Implementations supply the background model for the screen to observe.
     */
    abstract fun observeBackground(): e0_2<CyberGameBackgroundUiModel>
}
