package navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen
import router.Router

/**
 * The cyber screens' ways out: a sport's games, a team's players, a tournament's statistics (its stage table) and
 * web pages in the browser.
 */
class CyberGamesNavigator(
    private val context: Context,
    private val router: Router,
    private val teamScreen: (subSportId: Long, teamName: String) -> Screen,
    private val cyberGamesScreen: ((sportId: Long, live: Boolean) -> Screen)? = null,
    private val statisticsScreen: (statisticsId: String, sportId: Long, subSportId: Long) -> Screen,
) {
    /** Team [teamName] ([teamId]) of discipline [subSportId]. */
    fun openTeam(subSportId: Long, teamId: Long, teamName: String) = router.navigateTo(teamScreen(subSportId, teamName))

    fun openStatistics(statisticsId: String, sportId: Long, subSportId: Long) =
        router.navigateTo(statisticsScreen(statisticsId, sportId, subSportId))

    fun openUrl(url: String) = browse(url)

    /**
     * Leaves the current screen for cyber sport [sportId]'s games (its live feed when [live]). The
     * section [cyberType], championships [champIds], [parentSection] and [screenName] describe the
     * request; the sports' feed screen takes the sport and feed alone. Without a games screen it
     * just leaves.
     */
    fun navigateToCyberGames(
        sportId: Long,
        cyberType: Int,
        live: Boolean,
        champIds: List<Long>,
        parentSection: org.melvorix.cyber.section.api.domain.entity.CyberGamesParentSectionModel,
        screenName: String,
    ) {
        val screen = cyberGamesScreen?.invoke(sportId, live)
        if (screen == null) router.exit() else router.replaceScreen(screen)
    }

    /** A page to show when an item has no page of its own. */
    fun openFallbackUrl(url: String) = browse(url)

    private fun browse(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app can open this address; the click does nothing.
        }
    }
}
