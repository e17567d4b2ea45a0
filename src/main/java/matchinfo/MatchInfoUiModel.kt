package matchinfo

/** A game's match info block: one row per team. */
data class MatchInfoUiModel(val teams: List<TeamUiModel>) {
    /** A team's row: its name and, when there is one, what it shows beside it (e.g. its live score). */
    data class TeamUiModel(val name: String, val extra: String) {
        val hasExtra: Boolean get() = extra.isNotEmpty()
    }
}
