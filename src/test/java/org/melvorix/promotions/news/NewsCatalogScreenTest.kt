package org.melvorix.promotions.news

import android.content.Intent
import androidx.fragment.app.Fragment
import app.casino.screens.GameHolderFragment
import backend.BackendServer
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.news_catalog_type.NewsCatalogTypeFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.signIn

/** The news catalogue opened from the start by an "all promotions" intent: a tapped banner opens what it names. */
@RunWith(RobolectricTestRunner::class)
class NewsCatalogScreenTest {
    private lateinit var controller: ActivityController<ApplicationActivity>
    private val shown: Fragment? get() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    /** Taps the banner titled [title] and lets the app open the intent it starts; the screen shown then. */
    private fun open(title: String, until: (Fragment?) -> Boolean): Fragment? {
        val intent = tapBanner(controller, title)
        assertEquals(ApplicationActivity::class.java.name, intent.component?.className)
        controller.newIntent(intent)
        waitFor({ shown?.view }) { until(shown) }
        return shown
    }

    @Test
    fun eachBannerOpensWhatItsActionNamesAndOneWithALinkItsLink() {
        BackendServer.start()
        controller = Robolectric.buildActivity(ApplicationActivity::class.java, allPromotions()).setup()
        signIn(3050)

        // a link: the banner's own, as the back end gives it
        val link = tapBanner(controller, "Sports welcome pack")
        assertEquals(Intent.ACTION_VIEW to "https://promo.example.org/sports-welcome", link.action to link.dataString)
        // a casino category: the casino, on that category's games
        val casino = open("Welcome bonus") { (it as? AggregatorHostFragment)?.childFragmentManager?.findFragmentById(R.id.aggregator_container) is AggregatorCategoryItemFragment }
        val category = casino!!.childFragmentManager.findFragmentById(R.id.aggregator_container) as AggregatorCategoryItemFragment
        assertEquals(listOf(10L), category.model.categories)
        // a casino game, an in-house game
        assertEquals(109L, (open("Roulette evening") { it is GameSingleFragment } as GameSingleFragment).gameId)
        assertEquals(OneXGamesType.SOLITAIRE, (open("Solitaire week") { it is GameHolderFragment } as GameHolderFragment).gameType)
        // a banner with nothing more to open (the dynamic one, the day's offer with no link): the news page of its type
        val news = open("Today's offer") { it is NewsCatalogTypeFragment }!!
        assertEquals("Popular", news.requireView().requireViewById<android.widget.TextView>(R.id.news_type_title).text.toString())
    }
}
