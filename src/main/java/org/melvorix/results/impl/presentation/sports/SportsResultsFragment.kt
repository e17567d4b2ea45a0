/*
 * Shows one day's results as rows of text, for sports or cyber sports according to the screen type
 * in the arguments. The view model comes from the app's results component, which is built with the
 * app router and that screen type. The fragment only renders the view model's state flow and
 * passes on the day the user picks. Each state rebuilds the list and the message line, and the day
 * button keeps track of the picked day on its own.
 */
package org.melvorix.results.impl.presentation.sports

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.navbar.RouterHolder
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The results screen: the games finished on the results filter's day (a tap on the day picks
 * another), of the sports chosen, or the cyber sports' on the cyber results screen; while they
 * load, when there are none and when they can't be read, a line of text says so.
 */
class SportsResultsFragment : Fragment(R.layout.fragment_sports_results) {

    /**
     * Stored by newInstance as a Serializable and read again on every access; requireArguments
     * throws when the fragment was made without arguments.
     */
    private val screenType get() = requireArguments().getSerializable(SCREEN_TYPE) as ResultsScreenType

    /**
     * The initializer runs only when this fragment's ViewModelStore holds no view model yet, so
     * the component is built once and the view model outlives configuration changes; the
     * application must be both ApplicationLoader and RouterHolder.
     */
    internal val viewModel: SportsResultsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).resultsComponentBuilder
                    .createResultsComponent((app as RouterHolder).getRouter(), screenType).resultsView.viewModel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.results_title).setText(
            if (screenType == ResultsScreenType.CYBER) R.string.results_title_cyber else R.string.results_title_sports,
        )
        // the day control: the day shown; a tap picks another one
        val day = view.requireViewById<Button>(R.id.results_day)
        day.text = getString(R.string.results_day, viewModel.day())
        day.setOnClickListener {
            val shown = viewModel.day()
            // The picker counts months from 0 while LocalDate counts from 1: March, monthValue 3,
            // goes in as 2, comes back as 2 and is rebuilt as 3.
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                val picked = LocalDate.of(year, month + 1, dayOfMonth)
                day.text = getString(R.string.results_day, picked)
                // The button text is set first; the reload follows from the filter change in the
                // view model.
                viewModel.onDaySelected(picked)
            }, shown.year, shown.monthValue - 1, shown.dayOfMonth).show()
        }
        val message = view.requireViewById<TextView>(R.id.results_message)
        val list = view.requireViewById<LinearLayout>(R.id.results_list)
        // Bound to the view's lifecycle, so collection stops with the view; a new view gets the
        // current state at once from the StateFlow.
        viewLifecycleOwner.lifecycleScope.launch {
            // Old rows are removed on every state, so a Loading after Results leaves only the
            // message line.
            viewModel.state.collect { state ->
                list.removeAllViews()
                message.text = when (state) {
                    SportsResultsViewModel.State.Loading -> getString(R.string.results_loading)
                    SportsResultsViewModel.State.Empty -> getString(R.string.results_empty)
                    SportsResultsViewModel.State.Error -> getString(R.string.results_error)
                    is SportsResultsViewModel.State.Results -> ""
                }
                (state as? SportsResultsViewModel.State.Results)?.items?.forEach { item ->
                    list.addView(TextView(requireContext()).apply {
                        text = getString(R.string.results_row, item.name, item.value, item.metricId)
                    })
                }
            }
        }
    }

    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"

        fun newInstance(screenType: ResultsScreenType) = SportsResultsFragment().apply { arguments = bundleOf(SCREEN_TYPE to screenType) }
    }
}

/** The sports (or cyber) results screen on the app's router; a guest may open it. */
class SportsResultsScreen(private val screenType: ResultsScreenType) : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = SportsResultsFragment.newInstance(screenType)
}
