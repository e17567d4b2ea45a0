package gameevents

/** What a game's launch tells its screen about loading. */
enum class ProgressEvents { ShowProgress, HideProgress }
