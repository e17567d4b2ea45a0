package org.galtalin.aggregator.impl.my_aggregator.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melvorix.config.domain.model.settings.OnboardingSections
import dailytasks.presentation.DailyTasksDialogLauncher
import models.DailyTaskOnboardingState
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.melvorix.onboarding.impl.presentation.TipsDialog
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import scenarios.GetDailyTaskOnboardingStreamScenario
import tipsdialog.TipsDialogFeature
import uimodels.GamesCategoryUiModel

/**
 * The user's casino page: a line per row of games (its title and games; a tap opens them all) and the search button;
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
        viewModel.getContentList().observeWithLifecycle(this) { items ->
            rows.removeAllViews()
            items.filterIsInstance<GamesCategoryUiModel>().filter { !it.isShimmer }.forEach { row ->
                rows.addView(TextView(view.context).apply {
                    text = "${row.title}: ${row.games.joinToString { it.title }}"
                    setOnClickListener { viewModel.onAllGamesClicked(javaClass.simpleName, row.category) }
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
        if (savedInstanceState == null) viewModel.refreshScreen()
    }

    private fun showTipsIfNeeded() {
        if (isVirtual || !isAdded) return
        tipsDialogFeature.tipsScreenFactory.showTipsIfNeeded(this, OnboardingSections.MENU_TAB_AGGREGATOR)
    }

    private val isVirtual: Boolean get() = requireArguments().getBoolean(ARG_VIRTUAL)

    companion object {
        private const val ARG_VIRTUAL = "VIRTUAL"

        fun newInstance(isVirtual: Boolean) = MyAggregatorFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_VIRTUAL, isVirtual) }
        }
    }
}
