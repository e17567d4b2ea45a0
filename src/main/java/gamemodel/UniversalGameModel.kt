package gamemodel

import universalstatistic.UniversalStatisticModel

/** A cyber game with its discipline statistic, as the universal game screen streams it. */
data class UniversalGameModel(
    val details: CyberGameDetailsModel,
    val statistic: UniversalStatisticModel,
)
