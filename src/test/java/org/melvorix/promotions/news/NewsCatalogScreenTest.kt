package org.melvorix.promotions.news

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news catalogue opened from the start by an "all promotions" intent. */
@RunWith(RobolectricTestRunner::class)
class NewsCatalogScreenTest {

    @Test
    fun allPromotionsOpenTheCatalogueWithTheBackEndsBannersAndATapOpensOne() {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.ALL_PROMOS)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        val fragment = { activity.supportFragmentManager.findFragmentById(R.id.container) as? NewsCatalogFragment }
        val list = { fragment()?.view?.findViewById<RecyclerView>(R.id.news_catalog_list) }

        waitFor(list) { list()?.let { "Sports welcome pack" in texts(it) } == true }

        assertTrue(texts(list()!!).toString(), "Sports welcome pack" in texts(list()!!))
        val banner = views(list()!!).first { it.hasOnClickListeners() && "Sports welcome pack" in texts(it) }
        banner.performClick()
        waitFor(list) { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // the banner's own link, as the back end gives it
        assertEquals("https://promo.example.org/sports-welcome", opened.dataString)
    }
}
