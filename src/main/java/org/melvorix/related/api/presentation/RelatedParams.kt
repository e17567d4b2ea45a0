package org.melvorix.related.api.presentation

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/** Which games a related-games screen lists: those of [champId] near game [gameId]. */
data class RelatedParams(
    val live: Boolean,
    val gameId: Long,
    val champId: Long,
    val screenType: ScreenType,
    val lottieSet: LottieSet,
) {
    enum class ScreenType { RELATED_GAMES_SCREEN, CHAMP_GAMES_SCREEN, SPORT_GAME_SCREEN }
}
