/*
 * Opens a provider's games screen through an intent and checks its header and full list of games.
 * The fragment is looked up fresh on every poll. Each helper returns null or empty instead of
 * throwing while the screen is not yet shown.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.brands.presentation.fragments.BrandGamesFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrandGamesScreenTest {

    @Test
    fun aProvidersLinkShowsTheBrandsPictureHeaderAndAllItsGames() {
        BackendServer.start()
        // The extras name a provider-type screen, with both the partition id and the provider id
        // set to 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_PROVIDER_GAMES)
            .putExtra("PARAM_TYPE", "provider")
            .putExtra("PARTITION_ID", 1L)
            .putExtra("PARAM_ID", 1L)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        CasinoTestSupport.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment
        // Returns null while another fragment, or none, is in the casino container.
        fun brand() = host.childFragmentManager.findFragmentById(R.id.aggregator_container) as? BrandGamesFragment
        // Reads the direct children of the games group as TextViews, and gives an empty list until
        // the view exists.
        fun games() = brand()?.view?.findViewById<ViewGroup>(R.id.brand_games)
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }.orEmpty()
        fun header(id: Int) = brand()?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty()

        // The wait covers both the five games and the title, because they can be filled at
        // different times.
        CasinoTestSupport.idleUntil { games().size == 5 && header(R.id.brand_title).isNotEmpty() }
        assertEquals(listOf("Golden Orchard", "Pharaoh's Lantern", "Star Harbor", "Fruit Parade", "Gold Rush Express"), games())
        assertEquals("Northlight Studio", header(R.id.brand_title))
        // The count is read as the finished text from the header.
        assertEquals("5 games", header(R.id.brand_games_count))
    }
}
