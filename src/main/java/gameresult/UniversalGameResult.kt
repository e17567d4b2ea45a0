package gameresult

import gamemodel.UniversalGameModel

/** A loaded cyber game: [found] is false when the back end's answer held no game. */
class UniversalGameResult(
    val model: UniversalGameModel,
    val found: Boolean,
)
