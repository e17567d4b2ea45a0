package teamcard

import team.TeamUiModel

/** A team on a two-team card: its title, its name/image line, its id (for favourites). */
data class TeamCardModel(
    val title: String,
    val gameName: TeamUiModel.TeamNameUiModel,
    val teamId: Long,
) : TeamUiModel
