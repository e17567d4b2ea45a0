/*
 * Picks colour resources for synthetic football statistics, one for the header row and one per
 * team row, according to the game type. Four football variants get dedicated choices, and any
 * other GameType falls back to the plain football values. The builder calls the row chooser with
 * lastTeam false for the home team and true for the away team.
 */
package statistic.football

import com.melvorix.onexcore.GameType
import drawables.SyntheticFootballColors

/**
 * Example: a PesGame with lastTeam true yields the pes second background, while an unlisted
 * GameType yields the football first background whichever value lastTeam has.
 */
fun getBackgroundByGame(game: GameType, lastTeam: Boolean) = when (game) {
    is GameType.FootballGame -> getFootballBackground(lastTeam)
    is GameType.PesGame -> getPesBackground(lastTeam)
    is GameType.MarbleFootballGame -> getMarbleFootballBackground(lastTeam)
    is GameType.SegaFootballGame -> getSegaFootballBackground(lastTeam)
    else -> SyntheticFootballColors.cybergame_synthetic_football_first_bg
}

fun getHeaderBackground(game: GameType) = when (game) {
    is GameType.FootballGame -> SyntheticFootballColors.cybergame_synthetic_football_header_bg
    is GameType.PesGame -> SyntheticFootballColors.cybergame_synthetic_pes_header_bg
    is GameType.MarbleFootballGame -> SyntheticFootballColors.cybergame_synthetic_marble_football_header_bg
    is GameType.SegaFootballGame -> SyntheticFootballColors.cybergame_synthetic_sega_football_header_bg
    else -> SyntheticFootballColors.cybergame_synthetic_football_header_bg
}

fun getFootballBackground(lastTeam: Boolean) =
    if (lastTeam) {
        SyntheticFootballColors.cybergame_synthetic_football_second_bg
    } else {
        SyntheticFootballColors.cybergame_synthetic_football_first_bg
    }

fun getMarbleFootballBackground(lastTeam: Boolean) =
    if (lastTeam) {
        SyntheticFootballColors.cybergame_synthetic_marble_football_last_bg
    } else {
        SyntheticFootballColors.cybergame_synthetic_marble_football_first_bg
    }

fun getPesBackground(lastTeam: Boolean) =
    if (lastTeam) {
        SyntheticFootballColors.cybergame_synthetic_pes_second_bg
    } else {
        // The pes variant has no first background of its own and reuses the plain football one.
        SyntheticFootballColors.cybergame_synthetic_football_first_bg
    }

fun getSegaFootballBackground(lastTeam: Boolean) =
    if (lastTeam) {
        SyntheticFootballColors.cybergame_synthetic_sega_football_last_bg
    } else {
        // The sega variant, like pes, reuses the plain football first background for the home row.
        SyntheticFootballColors.cybergame_synthetic_football_first_bg
    }
