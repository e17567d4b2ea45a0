package dependencies

import gamessection.GamesSectionScreensFactory
import org.melvorix.ui_common.utils.ErrorHandler
import repository.GamesRepository

/** What the games' bonuses screen's graph (BonusesInjector) takes from the casino graph. */
interface BonusesDependencies {
    /** The in-house games and the user's bonuses on them. */
    fun gamesRepository(): GamesRepository

    /** The address that the games list is asked under. */
    fun gamesService(): String

    /** The games' screens: a game opened with a bonus. */
    fun gamesSectionScreensFactory(): GamesSectionScreensFactory

    fun errorHandler(): ErrorHandler
}
