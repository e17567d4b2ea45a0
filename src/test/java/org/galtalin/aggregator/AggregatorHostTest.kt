/*
 * Launches the casino page without signing in, opens its search from the page's button, and types
 * queries into the search field. Typing part of a name lists matching rows, and clearing the query
 * empties the list. The field is the single SearchView directly inside the navigation bar. Before
 * rows are counted, each wait forces a measure and layout of the list so that its rows are
 * attached. Finally the activity is recreated, and the search must be on the casino's back stack
 * just once.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.SearchView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.uikit.components.toolbar.base.DSNavigationBarBasic
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AggregatorHostTest {

    @Test
    fun theCasinoLinkOpensTheCasinoAndItsSearchFindsGamesByPartOfTheirName() {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_MY_AGGREGATOR)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val activity = controller.get()
        CasinoTestSupport.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment
        // The page is cast right after the host appears, without a wait, so it must already be
        // attached by then.
        val page = host.childFragmentManager.findFragmentById(R.id.aggregator_container) as MyAggregatorFragment

        page.requireView().requireViewById<Button>(R.id.my_aggregator_search).performClick()
        CasinoTestSupport.idleUntil { host.childFragmentManager.findFragmentById(R.id.aggregator_container) is AggregatorSearchFragment }
        val search = host.childFragmentManager.findFragmentById(R.id.aggregator_container) as AggregatorSearchFragment
        val bar = search.requireView().requireViewById<DSNavigationBarBasic>(R.id.navigationBarAggregator)
        // single() throws if the bar holds no SearchView or more than one.
        val field = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<SearchView>().single()

        // Passing false changes the query text without submitting it.
        field.setQuery("rush", false)
        val list = search.requireView().requireViewById<RecyclerView>(R.id.recyclerViewCategories)
        // Reads the text of each attached row's first child. Only attached children are read, so
        // rows outside the laid-out area are not counted.
        fun shown() = (0 until list.childCount).map { ((list.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }
        // Measuring and laying out the list to 1000 by 2000 inside the wait lets new rows attach
        // before the count is checked.
        CasinoTestSupport.idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); shown().size == 2 }
        // The first row repeats the query itself, and the matching game follows.
        assertEquals(listOf("rush", "Gold Rush Express"), shown())

        field.setQuery("", false)
        CasinoTestSupport.idleUntil { list.layout(0, 0, 1000, 2000); shown().isEmpty() }
        assertTrue(shown().isEmpty())

        // the casino made again (a turned screen) shows the search once: the command that opened it is not handed over again
        controller.recreate()
        // The host is looked up again each time, because recreate() replaces the activity and its
        // fragments.
        fun host() = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment
        CasinoTestSupport.idleUntil { host()?.childFragmentManager?.findFragmentById(R.id.aggregator_container) is AggregatorSearchFragment }
        // Idling the main looper runs any pending fragment transactions, so a second push of the
        // search would be counted.
        shadowOf(Looper.getMainLooper()).idle()
        // A single entry means the search was added once, not again after the recreate.
        assertEquals(1, host()!!.childFragmentManager.backStackEntryCount)
    }
}
