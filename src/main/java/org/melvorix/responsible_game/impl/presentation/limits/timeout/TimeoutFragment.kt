/*
 * Builds one radio button for each self-exclusion period, asks for confirmation before the view
 * model sets the chosen one, and shows the view model's errors under the list. The selected
 * period, the loading flag and the events come from the view model as three streams. They are
 * collected side by side while the view is started. The selection stream also checks the matching
 * button, so the checked button follows the view model's selection.
 */
package org.melvorix.responsible_game.impl.presentation.limits.timeout

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.responsible_game.impl.presentation.limits.selflimits.SelfLimitUiEnum
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The self-exclusion screen: the periods to choose from, and the confirmation that sets the
 * chosen one in force; the back end's refusal (of a shorter one than the one in force) shows below.
 */
class TimeoutFragment : Fragment(R.layout.fragment_timeout) {

    /** The dialog shown over the screen, dismissed with the screen's view. */
    private var dialog: AlertDialog? = null

    /**
     * The initializer runs only when the store has no such view model yet. It needs the
     * application to be an ApplicationLoader with an AppComponentImpl component; otherwise the
     * casts fail.
     */
    val viewModel: TimeoutViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.timeoutViewModel(createSavedStateHandle())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val periods = view.requireViewById<RadioGroup>(R.id.timeout_periods)
        val error = view.requireViewById<TextView>(R.id.timeout_error)
        val confirm = view.requireViewById<Button>(R.id.timeout_confirm)
        SelfLimitUiEnum.entries.forEach { limit ->
            periods.addView(RadioButton(view.context).apply {
                // A fresh id lets the group check the button, and the tag lets the selection
                // stream find the button by its period.
                id = View.generateViewId()
                tag = limit
                // The day count both picks the plural form and fills it in: WEEK gives quantity 7.
                text = resources.getQuantityString(R.plurals.timeout_period_days, limit.id, limit.id)
                // The view model gets the period's index, not its day count: MONTH is sent as 2.
                setOnClickListener { viewModel.selectLimit(limit.ordinal) }
            })
        }
        confirm.setOnClickListener {
            // Clears the last error and asks about the period selected at this moment; cancelling
            // only closes the dialog.
            error.text = ""
            val days = viewModel.observeSelectedLimit().value.id
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.timeout_confirm_question, days))
                .setPositiveButton(R.string.timeout_confirm_ok) { _, _ -> viewModel.onConfirmationDialogOkClicked() }
                .setNegativeButton(R.string.timeout_confirm_cancel, null)
                .show()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.observeSelectedLimit().collect { periods.check(periods.findViewWithTag<View>(it).id) } }
                // The confirm button stays disabled while a request is loading.
                launch { viewModel.observeLoadingState().collect { confirm.isEnabled = !it } }
                launch {
                    viewModel.observeEvents().collect { event ->
                        error.text = when (event) {
                            is TimeoutViewModel.Event.Error -> event.message
                            TimeoutViewModel.Event.GenericError -> getString(R.string.timeout_error_generic)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}

/** The self-exclusion screen; only a signed-in user has limits. */
class TimeoutScreen : AppScreen() {
    override fun createFragment(factory: FragmentFactory) = TimeoutFragment()

    override fun needAuth(): Boolean = true
}
