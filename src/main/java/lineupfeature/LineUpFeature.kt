package lineupfeature

import com.github.terrakok.cicerone.Screen
import org.melvorix.statistic.lineup.di.LineUpComponent

/** The line-up feature, as the main statistic graph takes it: the line-up screens that the main statistic's line-up block opens. */
class LineUpFeature(private val lineUps: () -> LineUpComponent) {
    /** Game [gameId]'s line-ups screen; with [teamId] above 0 that team's line-up. */
    fun lineUpScreen(gameId: String, teamId: Long): Screen =
        if (teamId > 0) lineUps().lineUpTeamScreen(gameId, teamId) else lineUps().lineUpScreen(gameId)
}
