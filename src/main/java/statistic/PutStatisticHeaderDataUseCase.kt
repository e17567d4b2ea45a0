package statistic

/** Hands a game's header (teams, score) to its statistic screens, as the game core's graph takes it; the game screens call none of its members yet. */
class PutStatisticHeaderDataUseCase
