package binding

/** The analytics scope given to the confirmation SMS screen; it reports nothing of its own. */
class GameAdvancedUiState
