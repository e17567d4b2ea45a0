package banners

import aggregatornavigation.AggregatorNavigator
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banners.presentation.BannerAdapter
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.CasinoTestSupport
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class BannerAdapterTest {

    @Test
    fun theCasinoBannersShowInTheirRowsAndATapOnTheSecondOpensItsCategory() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val feature = ((activity.application as ApplicationLoader).applicationComponent as AppComponentImpl).bannersFeature
        val viewModel = casino.getViewModelFactory().create(MyAggregatorViewModel::class.java)
        viewModel.viewModelScope.launch { viewModel.getContentList().collect {} }
        viewModel.refreshScreen()

        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) }
        val adapter = BannerAdapter(list) { banner -> viewModel.onBannerClick("my_casino", banner.bannerId, 0) }
        list.adapter = adapter
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(list, ViewGroup.LayoutParams(1000, 600))
        adapter.submitList(feature.getBannerPlacement()(PartitionType.MY_AGGREGATOR.id).single())
        list.measure(1000, 600)
        list.layout(0, 0, 1000, 600)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Welcome bonus", "New slots every week"), rows.map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() })
        val commands = casino.aggregatorNavigator.commands() as SharedFlow<AggregatorNavigator.Command>
        CasinoTestSupport.idleUntil {
            rows[1].performClick()
            commands.replayCache.isNotEmpty()
        }
        val command = commands.replayCache.single() as AggregatorNavigator.Command.OpenScreen
        assertEquals(AggregatorScreenType.AggregatorCategoryItemScreen(listOf(11L)), command.model.screenType)
    }
}
