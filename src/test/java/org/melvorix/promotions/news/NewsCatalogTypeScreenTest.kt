/*
 * Drives the news category screen through the real application activity on Robolectric. The screen
 * is reached in two ways: from the catalogue's view model when a row's banner category is passed
 * to onBannerAdapterClick, and from a launch intent that names the promo group screen and a group
 * id. open starts the back end, puts the OPEN_SCREEN and PARAM_ID extras on the intent and keeps
 * the controller, so that close can idle the main looper and tear the activity down after each
 * test. Each test reads the fragment in the container through a lambda, and waits with waitFor,
 * which lays the view out on each pass so the RecyclerView binds its rows.
 */
package org.melvorix.promotions.news

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogFragment
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsCatalogTypeFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A news category's screen: opened by a catalogue row's "view all" or by a promo group's link. */
@RunWith(RobolectricTestRunner::class)
class NewsCatalogTypeScreenTest {
    /**
     * Null until open runs, so close does nothing for a test that never built an activity.
     */
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun close() {
        // Pending main-looper work runs first, then the activity is paused, stopped and destroyed
        // in that order.
        controller?.let { shadowOf(Looper.getMainLooper()).idle(); it.pause().stop().destroy() }
    }

    /**
     * groupId defaults to 0 and is always sent as PARAM_ID, whatever the screen.
     */
    private fun open(screen: ScreenType, groupId: Int = 0): ApplicationActivity {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", screen).putExtra("PARAM_ID", groupId)
        return Robolectric.buildActivity(ApplicationActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @Test
    fun viewAllOfACatalogueRowListsThatCategorysBanners() {
        val activity = open(ScreenType.ALL_PROMOS)
        // A lambda rather than a value, so each call sees whatever fragment the container holds at
        // that moment.
        val catalogue = { activity.supportFragmentManager.findFragmentById(R.id.container) as? NewsCatalogFragment }
        // Waiting for a laid-out Tournaments row means the view model's state already holds
        // content to read below.
        waitFor({ catalogue()?.view }) { catalogue()?.view?.let { "Tournaments" in texts(it) } == true }
        // the row's "view all" link (shown from three banners; the tournaments row has two here) calls this
        val content = runBlocking { catalogue()!!.viewModel.state().first() } as NewsCatalogViewModel.ViewState.Content
        val row = content.list.first { it.bannerCategory.category.title == "Tournaments" }.bannerCategory
        // The first argument is a plain label here, and afterwards the category screen is expected
        // to replace the catalogue in the container.
        catalogue()!!.viewModel.onBannerAdapterClick("test", row)

        val type = { activity.supportFragmentManager.findFragmentById(R.id.container) as? NewsCatalogTypeFragment }
        val list = { type()?.view?.findViewById<RecyclerView>(R.id.news_type_list) }
        // The wait is on the second banner's text, so the list has bound both of the category's
        // banners before they are read.
        waitFor({ type()?.view }) { list()?.let { "New slots every week" in texts(it) } == true }
        val shown = texts(list()!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Welcome bonus", "New slots every week")))
        // A banner of another category must not appear in this list.
        assertTrue(shown.toString(), "Sports welcome pack" !in shown)
        assertEquals("Tournaments", type()!!.requireView().requireViewById<TextView>(R.id.news_type_title).text.toString())
    }

    @Test
    fun aPromoGroupsLinkOpensItsCategoryAndATapOpensABanner() {
        // Group id 1 opens the Popular category, as the title check below confirms.
        val activity = open(ScreenType.PROMO_GROUP, 1)
        val type = { activity.supportFragmentManager.findFragmentById(R.id.container) as? NewsCatalogTypeFragment }
        val list = { type()?.view?.findViewById<RecyclerView>(R.id.news_type_list) }
        waitFor({ type()?.view }) { list()?.let { "Sports welcome pack" in texts(it) } == true }
        assertEquals("Popular", type()!!.requireView().requireViewById<TextView>(R.id.news_type_title).text.toString())

        // views lists parents before children, so this picks the outermost clickable view whose
        // texts include the title.
        views(list()!!).first { it.hasOnClickListeners() && "Sports welcome pack" in texts(it) }.performClick()
        waitFor({ type()?.view }) { shadowOf(activity).peekNextStartedActivity() != null }
        // The tap starts an activity for the banner's link rather than opening another fragment.
        assertEquals("https://promo.example.org/sports-welcome", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aPromoGroupWithoutBannersSaysSo() {
        // banner type 3 (the news) has no banners on the back end
        val activity = open(ScreenType.PROMO_GROUP, 3)
        val type = { activity.supportFragmentManager.findFragmentById(R.id.container) as? NewsCatalogTypeFragment }
        val message = { type()?.view?.findViewById<TextView>(R.id.news_type_message) }
        // The expected text is read from the app's own string resource rather than written out.
        val empty = activity.getString(R.string.promotions_empty)
        waitFor({ type()?.view }) { message()?.text?.toString() == empty }
        assertEquals(empty, message()?.text?.toString())
        // The category title still shows for a group that has no banners.
        assertEquals("News", type()!!.requireView().requireViewById<TextView>(R.id.news_type_title).text.toString())
    }
}
