package org.melvorix.cyber.game.core.presentation.video

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.melvorix.game_broadcasting.api.presentation.models.events.BroadcastingLandscapeVideoEvent
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

/** The game's video in the screen: playing (or asked to play on opening), or stopped. */
sealed interface CyberVideoState {
    data object Playing : CyberVideoState
    data object Stopped : CyberVideoState
}

interface CyberVideoViewModel {
    fun onLandscapeVideoEvent(result: BroadcastingLandscapeVideoEvent)
    fun stopVideo()
    fun getVideoState(): StateFlow<CyberVideoState>
}

/** Plays the game's video from the start when the screen was opened to play it ([forceVideoPlayback]). */
class CyberVideoViewModelDelegate(forceVideoPlayback: Boolean) : ViewModelDelegate() {
    private val state = MutableStateFlow(if (forceVideoPlayback) CyberVideoState.Playing else CyberVideoState.Stopped)

    fun onLandscapeVideoEvent(result: BroadcastingLandscapeVideoEvent) {
        state.value = when (result) {
            BroadcastingLandscapeVideoEvent.Closed -> CyberVideoState.Playing
            BroadcastingLandscapeVideoEvent.Stopped -> CyberVideoState.Stopped
        }
    }

    fun stopVideo() {
        state.value = CyberVideoState.Stopped
    }

    fun getVideoState(): StateFlow<CyberVideoState> = state
}
