/*
 * Tests the cycling statistic screens of a finished race. `open` starts the fake back end, opens
 * the race by its link through `openSportGame`, and waits until the menus fragment fills the
 * container with a state past `Loading`. Rows are read as the TextViews of the screen's
 * `cycling_rows` list, and tapping one replaces the container's fragment with that menu's entries.
 */
package statistic.cycling

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenuFragment
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenuUiState
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenusFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.openSportGame
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CyclingMenuScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * `screen()` returns null until `open` sets this field.
     */
    private var activity: ApplicationActivity? = null

    private fun screen(): Fragment? = activity?.supportFragmentManager?.findFragmentById(R.id.container)

    /**
     * The result is empty when the view or the list is not there yet, so waits can poll before the
     * screen is built.
     */
    private fun Fragment.rows(): List<TextView> = view?.findViewById<LinearLayout>(R.id.cycling_rows)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }.orEmpty()

    /** Opens finished race [gameId] by its link; the race gives way to its statistic, its menus. */
    private fun open(gameId: Long): CyclingMenusFragment {
        BackendServer.start()
        activity = openSportGame(gameId, CYCLING)
        lateinit var menus: CyclingMenusFragment
        // The wait needs both a view and a state other than `Loading`, and it sets the lateinit
        // fragment when the condition holds.
        waitFor("the race's menus") {
            (screen() as? CyclingMenusFragment)?.takeIf { it.view != null && it.viewModel.uiState.value != CyclingMenuUiState.Loading }
                ?.also { menus = it } != null
        }
        return menus
    }

    /** A race's menus with their counts; a tapped menu opens with its entries (the standings by time, with gaps). */
    @Test
    fun aRacesMenuOpensWithItsEntries() {
        val menus = open(9004)
        // Each menu row shows the menu's name and its entry count.
        waitFor("the menus' rows") { menus.rows().map { it.text.toString() } == listOf("Stages (2)", "Standings (3)") }

        // The last row is Standings.
        menus.rows().last().performClick()
        // The first entry shows its full time and each later entry its gap to the first.
        waitFor("the standings") {
            (screen() as? CyclingMenuFragment)?.rows()?.map { it.text.toString() } ==
                listOf("1. A. Brandt · 8:05:02", "2. P. Lenoir · +0:28", "3. M. Costa · +4:13")
        }
        assertEquals("Standings", screen()!!.requireView().requireViewById<TextView>(R.id.cycling_title).text.toString())
    }

    @Test
    fun aRaceWithoutStatisticsShowsItsEmptyState() {
        val menus = open(9006)
        // The state is already `Empty` because `open` waits only until loading ends.
        assertEquals(CyclingMenuUiState.Empty, menus.viewModel.uiState.value)
        waitFor("the empty message") {
            menus.requireView().requireViewById<TextView>(R.id.cycling_message).text.toString() == app.getString(R.string.cycling_empty)
        }
        // The empty state shows a message and no rows.
        assertEquals(emptyList<TextView>(), menus.rows())
    }

    private companion object {
        /**
         * This is the sport id passed to `openSportGame` for every race opened here.
         */
        const val CYCLING = 31L
    }
}
