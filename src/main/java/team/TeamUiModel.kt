package team

/** A team as a game card shows it. */
interface TeamUiModel {
    /** A team's name and whether the user follows it. */
    data class TeamNameUiModel(val name: String, val isFavorite: Boolean)
}
