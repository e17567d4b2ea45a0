package org.melvorix.promotions.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Idles the main looper, laying [root] out, until [done] holds or five seconds pass. */
    private fun waitFor(root: () -> View?, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            root()?.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            Thread.sleep(10)
        }
    }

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
