package betgames

/** The bet games' repository, as the favourites' graph takes it. */
class BetGameRepository
