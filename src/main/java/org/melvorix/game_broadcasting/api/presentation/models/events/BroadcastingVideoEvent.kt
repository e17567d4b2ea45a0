package org.melvorix.game_broadcasting.api.presentation.models.events

/** What the video card asks of its screen: [Fullscreen] when the user opens the video over the whole screen. */
enum class BroadcastingVideoEvent { Fullscreen }
