package gameresponse

import gamescreen.GameSportScreen

/** A cyber game's statistic answer: its discipline section as its screen, and the game as a whole. */
class UniversalGameResponse(
    val screen: GameSportScreen,
    val statistic: GameStatistic,
)
