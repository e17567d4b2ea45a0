/*
 * Opens the app straight onto the virtual sports' own page by passing
 * ScreenType.VIRTUAL_MY_VIRTUAL as the OPEN_SCREEN extra. It waits for the aggregator host, reads
 * the titles of the banner list's rows, taps the second row and checks that the category page
 * opened with its title. Every wait goes through CasinoTestSupport.idleUntil, because the content
 * loads asynchronously.
 */
package banners

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.galtalin.aggregator.CasinoTestSupport
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The banners the page's view model exposes (its banner state, which it fills on the virtual sports' page from the
 * casino's general list) are drawn by BannerAdapter; a tap on one opens its target.
 */
@RunWith(RobolectricTestRunner::class)
class BannerAdapterTest {

    @Test
    fun theCasinoBannersShowInTheirRowsAndATapOnTheSecondOpensItsCategory() {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.VIRTUAL_MY_VIRTUAL)
        // setup() runs the activity through create, start and resume; the extra selects the screen
        // shown first.
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        CasinoTestSupport.idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment
        // A local function rather than a value, so each call re-reads the current child fragment
        // after the tap replaces it.
        fun shown() = host.childFragmentManager.findFragmentById(R.id.aggregator_container)
        val list = (shown() as MyAggregatorFragment).requireView().requireViewById<RecyclerView>(R.id.my_aggregator_banners)
        // These are the RecyclerView's attached child views, so only rows that have been laid out
        // are counted.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }

        // Waits until exactly two banner rows are attached, which are the two titles asserted
        // next.
        CasinoTestSupport.idleUntil { rows().size == 2 }
        assertEquals(listOf("Welcome bonus", "New slots every week"), rows().map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() })
        rows()[1].performClick()
        CasinoTestSupport.idleUntil { shown() is AggregatorCategoryItemFragment }
        // the banner's category, "New"
        val title = (shown() as AggregatorCategoryItemFragment).requireView().requireViewById<TextView>(R.id.category_item_title)
        CasinoTestSupport.idleUntil { title.text.isNotEmpty() }
        assertEquals("New", title.text.toString())
        // Lets pending main-looper work run for 100 ms before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }
}
