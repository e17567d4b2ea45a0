package trackcoef

/** The coefficients the user tracks, as the markets' graphs take it; the game screens call none of its members yet. */
class TrackCoefRepositoryProvider
