/*
 * Abstract source of the background model; as a StateFlow, it gives observers its current value
 * when they start collecting.
 */
package org.melvorix.cyber.game.core.presentation.gamebackground

import kotlinx.coroutines.flow.StateFlow
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

abstract class CyberGameBackgroundViewModel : ViewModelDelegate() {
    abstract fun observeBackground(): StateFlow<CyberGameBackgroundUiModel>
}
