package org.melvorix.ui_common.game_broadcating.models

/** A game's broadcast kind: a video stream, an animated zone, or none. */
enum class GameBroadcastType { VIDEO, ZONE, NONE }
