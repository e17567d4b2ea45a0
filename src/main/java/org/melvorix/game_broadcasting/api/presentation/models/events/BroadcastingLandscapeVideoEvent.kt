package org.melvorix.game_broadcasting.api.presentation.models.events

/** What the landscape (full-screen) video player reports back to the game screen. */
sealed interface BroadcastingLandscapeVideoEvent {
    /** The full-screen player was closed; the video goes on in the screen. */
    data object Closed : BroadcastingLandscapeVideoEvent

    /** The video was stopped in the full-screen player. */
    data object Stopped : BroadcastingLandscapeVideoEvent
}
