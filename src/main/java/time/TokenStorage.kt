package time

/** The local time corrected by the server's, as the game core's graph takes it (as getLocalTimeWithDiffUseCase); the game screens call none of its members yet. */
class TokenStorage
