package repository

/** A line game's statistic, as the game core binds it; the game screens read none of it yet (the statistic screens load their own). */
class LineStatisticRepository

/** A game's short statistic, as the game core binds it; the game screens read none of it yet (the statistic screens load their own). */
class ShortStatisticRepository
