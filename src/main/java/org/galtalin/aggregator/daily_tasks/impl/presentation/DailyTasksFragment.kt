/*
 * Renders DailyTasksViewModel's state as plain text rows. While loading or on error only a message
 * shows. On content, three LinearLayouts are rebuilt with one TextView per available, active and
 * finished task. DailyTasksScreen creates this fragment and reports that it needs a signed-in
 * user.
 */
package org.galtalin.aggregator.daily_tasks.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import history.DailyTasksHistoryState
import kotlinx.coroutines.launch
import models.AvailableTaskModel
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import router.AppScreen

/** The user's daily tasks: the ones to take, the taken ones and the ended ones, a line each; or loading, or an error. */
class DailyTasksFragment : Fragment(R.layout.fragment_daily_tasks) {

    /**
     * Built from the aggregator component once per ViewModelStore, so it outlives rotation and its
     * state flow is not started again.
     */
    internal val viewModel: DailyTasksViewModel by viewModels {
        viewModelFactory { initializer { aggregatorComponent().dailyTasksViewModel() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.requireViewById<TextView>(R.id.daily_tasks_message)
        val content = view.requireViewById<View>(R.id.daily_tasks_content)
        val available = view.requireViewById<LinearLayout>(R.id.daily_tasks_available)
        val active = view.requireViewById<LinearLayout>(R.id.daily_tasks_active)
        val history = view.requireViewById<LinearLayout>(R.id.daily_tasks_history)
        // Tied to the view's lifecycle; a new view collects afresh and first gets the StateFlow's
        // current value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                message.text = when (state) {
                    DailyTasksHistoryState.Loading -> getString(R.string.daily_tasks_loading)
                    DailyTasksHistoryState.Error -> getString(R.string.daily_tasks_error)
                    is DailyTasksHistoryState.Content -> ""
                }
                // Content is hidden in every other state; the early return then leaves the old
                // rows in place, unseen.
                content.visibility = if (state is DailyTasksHistoryState.Content) View.VISIBLE else View.GONE
                if (state !is DailyTasksHistoryState.Content) return@collect
                available.show(state.availablePromoCodes.map(::taskRow))
                active.show(state.activePromoCodes.map(::taskRow))
                // Any status other than COMPLETED shows the expired label.
                history.show(state.tasksHistory.map { task ->
                    getString(R.string.daily_task_history_row, task.title,
                        getString(if (task.status == TaskStatus.COMPLETED) R.string.daily_task_completed else R.string.daily_task_expired),
                        task.prize)
                })
            }
        }
    }

    /**
     * The row format's arguments are, in order, title, description, progress, target and prize;
     * for example, progress 3 of target 5 fills the third and fourth.
     */
    private fun taskRow(task: AvailableTaskModel): String =
        getString(R.string.daily_task_row, task.title, task.description, task.progress, task.target, task.prize)

    /**
     * Clears first so each state replaces the rows rather than adding to them; an empty list
     * leaves the section empty.
     */
    private fun LinearLayout.show(rows: List<String>) {
        removeAllViews()
        rows.forEach { row -> addView(TextView(context).apply { text = row }) }
    }
}

/** The daily tasks' screen, on the app's router or the casino's; only a signed-in user has tasks. */
class DailyTasksScreen : AppScreen() {
    override fun needAuth(): Boolean = true

    override fun createFragment(factory: FragmentFactory): Fragment = DailyTasksFragment()
}
