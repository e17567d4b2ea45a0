/*
 * Opens the app's main activity with a cyber game link and checks what the cyber game screen draws
 * for a live game, a finished game and a game without statistics. open builds the launch intent
 * from a game id, a sport id and an optional sub-sport id, then runs the activity through setup.
 * Each test waits for a CyberUniversalFragment in R.id.container and reads its header, map rows,
 * toolbar title, message views and background. All data comes from BackendServer, started before
 * every test, so the expected names, scores and colours are the ones it serves.
 */
package org.melvorix.cyber.game.universal

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.game.universal.impl.presentation.CyberUniversalFragment
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor

/** A cyber game link opens the cyber game screen through the launcher's deep links and the stats graph. */
@RunWith(RobolectricTestRunner::class)
class CyberUniversalScreenTest {
    /**
     * The getter runs on each access rather than storing a value, so every test gets the
     * application of its own Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * The extras are the keys the activity reads to route a link. subSportId defaults to 0, and
     * the last three tests use that default. GAME_TYPE is always "live", so the finished game of
     * the last test is opened with it too.
     */
    private fun open(gameId: Long, sportId: Long, subSportId: Long = 0) = Robolectric.buildActivity(
        ApplicationActivity::class.java,
        Intent(app, ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.CYBER_GAME)
            .putExtra("GAME_ID", gameId)
            .putExtra("SPORT_ID", sportId)
            .putExtra("subSportId", subSportId)
            .putExtra("GAME_TYPE", "live"),
    ).setup()

    /**
     * Turns each child of rowsView into its text. The cast throws if a row is anything other than
     * a TextView, and that fails the test.
     */
    private fun rows(fragment: CyberUniversalFragment) =
        (0 until fragment.rowsView.childCount).map { (fragment.rowsView.getChildAt(it) as TextView).text.toString() }

    @Test
    fun aLiveCounterStrikeGameShowsItsChampionshipSidesAndMaps() {
        val controller = open(82001, 137, 46)
        // A lambda rather than a value, so each call looks the fragment up again. It is null until
        // the link has been routed.
        val shown = { controller.get().supportFragmentManager.findFragmentById(R.id.container) as? CyberUniversalFragment }
        // The check is true only once the fragment exists and shows exactly three map rows. The
        // "== true" turns the null of a missing fragment into false.
        waitFor("the game's maps") { shown()?.let { rows(it).size == 3 } == true }
        val fragment = shown()!!
        // the live game's last map is still being played: the series stands at a map each
        assertEquals("Granite Foxes  1 : 1  Signal Hawks\nGroup B, best of 3", fragment.headerView.text.toString())
        // The series score counts only maps already won. Dust 16:12 goes to the first side and Map
        // 2 9:13 to the second, while Tower 7:5 is still in play, which gives 1 : 1. The middle
        // row is expected with the label "Map 2" rather than a map name.
        assertEquals(listOf("Dust  16 : 12", "Map 2  9 : 13", "Tower  7 : 5"), rows(fragment))
        // The title is waited for on its own rather than asserted, so the test does not depend on
        // it being set when the rows appear.
        waitFor("the championship in the toolbar") { fragment.titleView.text.toString() == "Northern Masters" }
        assertEquals(View.GONE, fragment.messageView.visibility)
        // the discipline's background (black for the sport's own id), not the empty see-through one
        waitFor("the background") { (fragment.view?.background as? ColorDrawable)?.color == android.graphics.Color.BLACK }
        // Ends the activity's lifecycle so its fragment and any pending work stop before the next
        // test.
        controller.pause().stop().destroy()
    }

    /** The screen is painted with the background that its game's state gives: the FIFA colour. */
    @Test
    fun aGameIsShownOverItsDisciplinesBackground() {
        val controller = open(85001, 102)
        // The expected colour is read from the app's resources, so the check follows that resource
        // rather than a fixed value. Game 85001 on sport 102 is also the first FIFA live game in
        // the virtual category stream test.
        val fifa = ContextCompat.getColor(app, R.drawable.cyber_fifa_bg)
        waitFor("the FIFA background") {
            ((controller.get().supportFragmentManager.findFragmentById(R.id.container) as? CyberUniversalFragment)?.view?.background as? ColorDrawable)?.color == fifa
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun aGameWithoutStatisticsIsNotLiveAndLeadsToTheSportsLiveGames() {
        // Game 82999 has no statistics, so the screen shows its not-live message instead of map
        // rows.
        val controller = open(82999, 137)
        val shown = { controller.get().supportFragmentManager.findFragmentById(R.id.container) }
        waitFor("the not-live view") { (shown() as? CyberUniversalFragment)?.messageView?.visibility == View.VISIBLE }
        val fragment = shown() as CyberUniversalFragment
        assertEquals(app.getString(R.string.game_in_live_not_found), fragment.messageView.text.toString())
        assertEquals(app.getString(R.string.go_to_game_list), fragment.actionButton.text.toString())
        // No map rows are built for a game without statistics.
        assertEquals(0, fragment.rowsView.childCount)

        // The click starts navigation. Idling the main looper runs the posted work, so the
        // fragment in R.id.container can be replaced by the sport's live feed.
        fragment.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the sport's live feed") { shown() is CyberChampsFeedFragment }
        controller.pause().stop().destroy()
    }

    @Test
    fun aFinishedGamesMapsAreAllPlayedOutAndADrawWinsNoMap() {
        val controller = open(82002, 139)
        val shown = { controller.get().supportFragmentManager.findFragmentById(R.id.container) as? CyberUniversalFragment }
        // Two rows are expected: one map won by the first side and one map drawn.
        waitFor("the finished game's maps") { shown()?.let { rows(it).size == 2 } == true }
        val fragment = shown()!!
        // The score is 1 : 0 because the drawn map adds to neither side's count.
        assertEquals("Copper Owls  1 : 0  Night Pilots\nFinal", fragment.headerView.text.toString())
        val colours = (0 until 2).map { (fragment.rowsView.getChildAt(it) as TextView).currentTextColor }
        // Rows are coloured by outcome: the won map is white and the drawn map is light grey.
        assertEquals(listOf(android.graphics.Color.WHITE, android.graphics.Color.LTGRAY), colours)
        waitFor("the background") { (fragment.view?.background as? ColorDrawable)?.color == android.graphics.Color.BLACK }
        controller.pause().stop().destroy()
    }
}
