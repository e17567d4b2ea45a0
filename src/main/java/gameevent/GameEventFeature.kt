package gameevent

/** The game events feature, as the favourites' graph takes it. */
class GameEventFeature
