/*
 * Starts the back end and sets up the application activity, then reads the news catalogue
 * component from the running application's component graph and asks it for a catalogue view model
 * over two banner types. The settled helper polls that view model's state until it is neither
 * loading nor an empty content list. The test then checks the rows that state holds. The component
 * is read only after the activity has been set up.
 */
package org.melvorix.promotions.news

import backend.BackendServer
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.di.NewsCatalogComponent
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogViewModel
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogViewModel.ViewState
import org.melvorix.promotions.news.impl.presentation.news_catalog.adapter.NewsAdapterItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class NewsCatalogTest {
    /**
     * Set anew before each test, and every view model a test makes comes from it.
     */
    private lateinit var news: NewsCatalogComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        news = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).newsCatalogComponent
    }

    /** The first state past loading (an empty list turns into the empty view right after). */
    private fun NewsCatalogViewModel.settled(): ViewState = waitForValue("the news", seconds = 5) {
        (state() as kotlinx.coroutines.flow.StateFlow<ViewState>).value
            .takeIf { state -> state !is ViewState.Loading && !(state is ViewState.Content && state.list.isEmpty()) }
    }

    @Test
    fun theCatalogueListsTheBannersOfItsTypeWithTheFirstFilledTypeOnTop() {
        // The order of the types matters, because the first type that has banners takes the top
        // row.
        val viewModel = news.newsCatalogViewModel(types = listOf(BannerCategoryType.NEWS, BannerCategoryType.POPULAR))

        // The cast fails the test if the settled state is anything other than content, such as an
        // error.
        val rows = (viewModel.settled() as ViewState.Content).list

        // the news type has no banners on the back end, so the popular one is the only row, on top
        assertEquals(listOf(NewsAdapterItem.Type.TOP), rows.map { it.type })
        assertEquals(BannerCategoryType.POPULAR.id, rows.single().bannerCategory.category.id)
        // The ids are compared as an ordered list, so the row must keep the banners in the order
        // the back end serves them.
        assertEquals(listOf(504, 505, 510, 511, 512), rows.single().bannerCategory.banners.map { it.bannerId })
    }
}
