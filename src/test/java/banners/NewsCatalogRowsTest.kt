package banners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogViewModel.ViewState
import org.melvorix.promotions.news.impl.presentation.news_catalog.adapter.NewsCatalogAdapter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitFor

/** The news catalogue's banner rows, shown from the catalogue's view model that the app graph makes. */
@RunWith(RobolectricTestRunner::class)
class NewsCatalogRowsTest {

    /** The texts of the views under [view], in order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTopRowShowsTheBackEndsBannersAndATapOpensOne() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val viewModel = (app.applicationComponent as AppComponentImpl).newsCatalogComponent
            .newsCatalogViewModel(types = listOf(BannerCategoryType.POPULAR))

        val adapter = NewsCatalogAdapter(
            bannerClick = { type, banner -> viewModel.onBannerClick("news", type, banner) },
            allViewClick = { viewModel.onBannerAdapterClick("news", it) },
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val state = viewModel.state() as StateFlow<ViewState>
        waitFor(seconds = 5) { (state.value as? ViewState.Content)?.list?.isNotEmpty() == true }
        adapter.submitList((state.value as ViewState.Content).list)

        waitFor(seconds = 5) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            texts(list).size == 4
        }
        // the popular banners in their order: 504 as the back end lists it, 505 resolved by the server (dynamic)
        assertEquals(listOf("Sports welcome pack", "Bet and win"), texts(list).take(2))
        assertEquals(4, texts(list).count { it.isNotEmpty() })

        val top = list.getChildAt(0) as RecyclerView
        top.getChildAt(0).performClick()
        val opened = runBlocking { withTimeoutOrNull(5_000) { viewModel.navigationEvents().first() } }
        assertNotNull(opened)
    }
}
