package org.galtalin.aggregator.impl.my_aggregator.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banners.presentation.BannerAdapter
import com.melvorix.config.domain.model.settings.OnboardingSections
import dailytaskmappers.DailyTaskWidgetUiModel
import dailytasks.presentation.DailyTasksDialogLauncher
import dailytaskstates.DailyTaskState
import models.DailyTaskOnboardingState
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.onboarding.impl.presentation.TipsDialog
import org.melvorix.ui_common.utils.isFirstLoad
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import scenarios.GetDailyTaskOnboardingStreamScenario
import tipsdialog.TipsDialogFeature
import uimodels.GamesCategoryUiModel

/**
 * The user's casino page: the banners (a tap opens a banner's target), the daily-task widget (the task to take with
 * its button, or the taken one's progress, and "all tasks"), a line per row of games (its title and games; a tap
 * opens them all) and the search button;
 * the daily tasks' onboarding opens over it when it is due, and the page's onboarding tips when they are.
 */
class MyAggregatorFragment : Fragment(R.layout.fragment_my_aggregator) {
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var dailyTasksDialogLauncher: DailyTasksDialogLauncher
    lateinit var getDailyTaskOnboardingStreamScenario: GetDailyTaskOnboardingStreamScenario
    lateinit var tipsDialogFeature: TipsDialogFeature

    val viewModel: MyAggregatorViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this, requireArguments().getBoolean(ARG_VIRTUAL))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = ViewCompat.requireViewById<LinearLayout>(view, R.id.my_aggregator_rows)
        ViewCompat.requireViewById<Button>(view, R.id.my_aggregator_search).setOnClickListener {
            viewModel.onSearchClick(javaClass.simpleName)
        }
        val bannerList = ViewCompat.requireViewById<RecyclerView>(view, R.id.my_aggregator_banners)
        var shownBanners = emptyList<BannerModel>()
        val banners = BannerAdapter(bannerList) { banner ->
            viewModel.onBannerClick(javaClass.simpleName, banner.bannerId, shownBanners.indexOf(banner))
        }
        bannerList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        bannerList.adapter = banners
        viewModel.getBannersState().observeWithLifecycle(this) { state ->
            shownBanners = (state as? MyAggregatorViewModel.BannersState.Content)?.bannersList.orEmpty()
            banners.submitList(shownBanners)
        }
        ViewCompat.requireViewById<Button>(view, R.id.daily_task_widget_all).setOnClickListener {
            viewModel.onDailyTaskOptionSelected(javaClass.simpleName, ALL_TASKS)
        }
        viewModel.getContentList().observeWithLifecycle(this) { items ->
            showDailyTask(view, items.filterIsInstance<DailyTaskWidgetUiModel>().firstOrNull())
            rows.removeAllViews()
            items.filterIsInstance<GamesCategoryUiModel>().filter { !it.isShimmer }.forEach { row ->
                rows.addView(TextView(view.context).apply {
                    text = "${row.title}: ${row.games.joinToString { it.title }}"
                    setOnClickListener { viewModel.onAllGamesClicked(this@MyAggregatorFragment.javaClass.simpleName, row.category) }
                })
            }
        }
        // The daily tasks' onboarding opens over the page once it is due (see the scenario); the
        // page's (MENU_TAB_AGGREGATOR) tips open while it is not, if they are due. The onboarding
        // comes first: tips already open (or about to) give way to it and open again once it is closed.
        // (Shows still pending are run first, so that neither dialog's check misses the other.)
        getDailyTaskOnboardingStreamScenario().observeWithLifecycle(this) { state ->
            childFragmentManager.executePendingTransactions()
            if (state == DailyTaskOnboardingState.Content(true)) {
                (childFragmentManager.findFragmentByTag(TipsDialog.TAG) as? TipsDialog)?.dismissAllowingStateLoss()
                dailyTasksDialogLauncher.showOnboardingDialog(childFragmentManager) { showTipsIfNeeded() }
            } else if (state == DailyTaskOnboardingState.Content(false) &&
                childFragmentManager.findFragmentByTag(DailyTaskOnboardingBottomSheetDialog.TAG) == null
            ) {
                showTipsIfNeeded()
            }
        }
        if (viewModel.isFirstLoad() || savedInstanceState == null) viewModel.refreshScreen()
    }

    /** The widget: hidden without its item, the header while it loads, then the task to take or the taken one. */
    private fun showDailyTask(view: View, item: DailyTaskWidgetUiModel?) {
        ViewCompat.requireViewById<View>(view, R.id.daily_task_widget).isVisible = item != null
        val header = ViewCompat.requireViewById<TextView>(view, R.id.daily_task_widget_header)
        val title = ViewCompat.requireViewById<TextView>(view, R.id.daily_task_widget_title)
        val activate = ViewCompat.requireViewById<Button>(view, R.id.daily_task_widget_activate)
        header.text = (item as? DailyTaskWidgetUiModel.Content)?.header ?: getString(R.string.daily_tasks_title)
        val state = (item as? DailyTaskWidgetUiModel.Content)?.state
        title.text = when (state) {
            is DailyTaskState.Available -> state.task.title
            is DailyTaskState.Active -> getString(R.string.daily_task_progress, state.task.title, state.progress)
            else -> ""
        }
        title.setOnClickListener((state as? DailyTaskState.Active)?.let {
            View.OnClickListener { viewModel.onDailyTaskProgressClicked(javaClass.simpleName, state.progress, state.task.productId) }
        })
        activate.isVisible = state is DailyTaskState.Available
        activate.setOnClickListener((state as? DailyTaskState.Available)?.let {
            View.OnClickListener { viewModel.onDailyTaskClicked(javaClass.simpleName, state.task.id) }
        })
    }

    private fun showTipsIfNeeded() {
        if (isVirtual || !isAdded) return
        tipsDialogFeature.tipsScreenFactory.showTipsIfNeeded(this, OnboardingSections.MENU_TAB_AGGREGATOR)
    }

    private val isVirtual: Boolean get() = requireArguments().getBoolean(ARG_VIRTUAL)

    companion object {
        private const val ARG_VIRTUAL = "VIRTUAL"
        private const val ALL_TASKS = "all_tasks"

        fun newInstance(isVirtual: Boolean) = MyAggregatorFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_VIRTUAL, isVirtual) }
        }
    }
}
