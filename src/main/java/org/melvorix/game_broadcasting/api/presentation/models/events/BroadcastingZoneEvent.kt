package org.melvorix.game_broadcasting.api.presentation.models.events

/** What the zone card asks of its screen: [Fullscreen] when the user opens the zone over the whole screen. */
enum class BroadcastingZoneEvent { Fullscreen }
