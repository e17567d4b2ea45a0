/*
 * Opens the cyber section's pages from launch intents and shortcuts and checks what each one
 * shows. The pages are the real-games feed, the virtual category page and its tabs, the top
 * championships lists and a virtual discipline's feed. link builds the intent, and shown waits for
 * a fragment of an expected type in R.id.container. rows and lines then read a page either from
 * its list views or from a feed's Content state. Two tests send a second intent to the same
 * activity with newIntent and wait for a new fragment instance. Every test ends with close.
 */
package org.melvorix.cyber.section.links

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedUiState
import org.melvorix.cyber.section.impl.topchamps.presentation.CyberTopChampsFragment
import org.melvorix.cyber.section.impl.virtualgamescategories.presentation.VirtualGameCategoryFragment
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.waitFor
import testing.waitForValue

/** The cyber section's links: the real and virtual pages, their top championships and a virtual discipline's feed. */
@RunWith(RobolectricTestRunner::class)
class CyberSectionLinksTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * Only Int, Long and Boolean values are added, each through its typed putExtra, and any other
     * value is skipped. The extra's type follows the value, so 137L goes in as a Long extra while
     * 137 would go in as an Int.
     */
    private fun link(type: ScreenType, vararg extras: Pair<String, Any>) =
        Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", type).apply {
            extras.forEach { (key, value) ->
                when (value) {
                    is Int -> putExtra(key, value)
                    is Long -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                }
            }
        }

    /**
     * The reified T lets the cast check the fragment's real type. The wait ends once
     * R.id.container holds a T, and that fragment is returned.
     */
    private inline fun <reified T : Fragment> ActivityController<ApplicationActivity>.shown(): T =
        waitForValue("the ${T::class.simpleName}") { get().supportFragmentManager.findFragmentById(R.id.container) as? T }

    /**
     * Reads the TextView children of the page's cyber_page_list. A child that is not a TextView
     * fails the cast.
     */
    private fun Fragment.rows(): List<String> = requireView().requireViewById<LinearLayout>(R.id.cyber_page_list).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Unlike a hard cast, any state other than Content gives an empty list. That lets it be
     * checked inside waitFor while the feed is still loading.
     */
    private fun CyberChampsFeedFragment.lines(): List<String> =
        (viewModel.uiState.value as? CyberChampsFeedUiState.Content)?.blocks.orEmpty().flatMap { block ->
            listOf(block.champ.name) + block.games.map { "${it.teamOne} - ${it.teamTwo} ${it.score}".trim() }
        }

    private fun ActivityController<ApplicationActivity>.close() {
        // Idles 100 ms so pending main-looper work runs before the lifecycle ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        pause().stop().destroy()
    }

    @Test
    fun theRealPageLinkAndTheCyberShortcutShowTheLineOfAllTheRealDisciplines() {
        // The real page lists the Counter-Strike and League of Legends championships in one line.
        // Rift Series, the League of Legends one, comes last with its single game.
        val realLine = listOf(
            "Northern Masters", "Copper Owls - Night Pilots", "Granite Foxes - Signal Hawks",
            "Harbor Cup", "Salt Wolves - Iron Cranes", "Rift Series", "Crimson Wolves - Azure Owls",
        )
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java,
            link(ScreenType.CYBER, "CYBER_TYPE" to CyberGamesPage.Real.id)).setup()
        val page = controller.shown<CyberChampsFeedFragment>()
        waitFor("the real page's line") { page.lines() == realLine }

        // The cyber shortcut intent comes from the app's own intent provider and is delivered to
        // the activity that is already running.
        controller.newIntent(controller.get().mainComponent.intentProvider().shortcutIntent(ShortcutType.CYBER_SPORT_SHORTCUT))
        // The identity check "!== page" makes the wait need a new fragment, so the old page, which
        // already shows the same line, cannot pass it.
        waitFor("the shortcut's page") { controller.shown<CyberChampsFeedFragment>().let { it !== page && it.lines() == realLine } }
        controller.close()
    }

    @Test
    fun theVirtualPageLinkShowsItsFirstCategoryAndAnotherOnItsTab() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java,
            link(ScreenType.CYBER, "CYBER_TYPE" to CyberGamesPage.Virtual.id)).setup()
        val page = controller.shown<VirtualGameCategoryFragment>()
        // The tabs view is looked up once, and the same view is used for the click later.
        val tabs = page.requireView().requireViewById<LinearLayout>(R.id.cyber_page_tabs)
        waitFor("the first category") { page.rows().size > 3 }
        // Rows come in sections. First the disciplines, then the top live championships as "name
        // (discipline): game count", then the live games grouped under "discipline: championship"
        // headers. Virtual Premier lists two live games, which is why its entry ends in ": 2".
        assertEquals(
            listOf(
                "Disciplines", "FIFA", "PES",
                "Top live championships", "Virtual Premier (FIFA): 2", "Virtual Derby (PES): 1",
                "Live", "FIFA: Virtual Premier", "Bot United - Pixel City 2:1", "Code Rovers - Byte Athletic 0:0",
                "PES: Virtual Derby", "Virtual Albion - Sim Town 1:1",
            ),
            page.rows(),
        )
        assertEquals(listOf("Virtual football", "Virtual racing"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        // the racing discipline is unknown to the sports: its disciplines and live games can't be read, its championships can
        (tabs.getChildAt(1) as TextView).performClick()
        waitFor("the racing category") { page.rows().contains("Virtual Grand Prix (Virtual Racing): 1") }
        val error = "The data could not be loaded. Try again later"
        // Each section that fails shows the error text in place of its rows, while the
        // championships section still loads.
        assertEquals(listOf("Disciplines", error, "Top live championships", "Virtual Grand Prix (Virtual Racing): 1", "Live", error), page.rows())
        controller.close()
    }

    @Test
    fun theTopChampsLinkListsThePagesChampionshipsOfTheFeedMostGamesFirst() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java,
            link(ScreenType.CYBER_TOP_CHAMPS, "CYBER_TYPE" to CyberGamesPage.Virtual.id, "live" to true)).setup()
        val virtualLive = controller.shown<CyberTopChampsFragment>()
        waitFor("the virtual live top championships") { virtualLive.rows().isNotEmpty() }
        // Ordered by game count, most first. The racing championship is listed even though that
        // discipline's other data fails to load.
        assertEquals(listOf("Virtual Premier (FIFA): 2", "Virtual Derby (PES): 1", "Virtual Grand Prix (Virtual Racing): 1"), virtualLive.rows())

        controller.newIntent(link(ScreenType.CYBER_TOP_CHAMPS, "CYBER_TYPE" to CyberGamesPage.Real.id, "live" to false))
        // The check gives a value only for a fragment other than the first, so the wait ends on
        // the screen built for the second intent.
        val realLine = waitForValue("the real line's screen") { controller.shown<CyberTopChampsFragment>().takeIf { it !== virtualLive } }
        waitFor("the real line top championships") { realLine.rows().isNotEmpty() }
        assertEquals("Top upcoming championships", realLine.requireView().requireViewById<TextView>(R.id.cyber_page_title).text.toString())
        // Each name carries its discipline. Northern Masters leads with 2 games.
        assertEquals(listOf("Northern Masters (Counter-Strike): 2", "Harbor Cup (Counter-Strike): 1", "Rift Series (League of Legends): 1"), realLine.rows())
        controller.close()
    }

    @Test
    fun aVirtualDisciplineLinkOpensThatDisciplinesVirtualLine() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java,
            link(ScreenType.CYBER_DISCIPLINE, "CYBER_TYPE" to CyberGamesPage.Virtual.id, "SPORT_ID" to 137L)).setup()
        val feed = controller.shown<CyberChampsFeedFragment>()
        // The virtual line of sport 137 has one championship with one game and no score.
        waitFor("the virtual discipline's line") { feed.lines() == listOf("Virtual Kickoff", "Bot Alpha - Bot Beta") }
        controller.close()
    }
}
