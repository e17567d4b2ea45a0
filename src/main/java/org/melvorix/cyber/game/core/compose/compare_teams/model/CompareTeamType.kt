package org.melvorix.cyber.game.core.compose.compare_teams.model

import org.example.client.R

/** A row of the compare-teams block and its title. */
enum class CompareTeamType(val titleRes: Int) {
    WIN(R.string.wins_title), LOSE(R.string.compare_team_lose), KILLS(R.string.lol_kills), DEATH(R.string.lol_dead),
    ASSIST(R.string.lol_assists), GOLD(R.string.compare_team_gold), BARON(R.string.compare_team_baron),
    DRAGON(R.string.compare_team_dragon), TOWER(R.string.compare_team_tower),
}
