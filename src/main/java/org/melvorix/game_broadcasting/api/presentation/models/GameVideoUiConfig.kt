package org.melvorix.game_broadcasting.api.presentation.models

/** How a video card is drawn: its ratio (width/height), corner radius resource, and fixed size in px (-1: fill). */
data class GameVideoUiConfig(
    val ratio: Float,
    val cornerRadiusRes: Int,
    val width: Int,
    val height: Int,
) {
    enum class RatioType(val value: Float) { RATIO_16_9(16f / 9f), RATIO_4_3(4f / 3f) }
}
