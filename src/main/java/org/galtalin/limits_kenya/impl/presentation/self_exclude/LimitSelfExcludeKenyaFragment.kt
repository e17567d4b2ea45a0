/*
 * Builds one radio button per period from the view model's PERIODS and sends taps and the confirm
 * button to the view model. Each time its state changes, it writes until when the user is
 * excluded.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dialogs.ActionDialogManager
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.limits_kenya.impl.di.limitsKenyaComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The self-exclusion screen: the user picks a period, confirms it with the button and sees until when they are excluded. */
class LimitSelfExcludeKenyaFragment : Fragment(R.layout.fragment_limits_kenya_self_exclude) {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LimitSelfExcludeKenyaViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        limitsKenyaComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val periods = ViewCompat.requireViewById<RadioGroup>(view, R.id.self_exclude_periods)
        LimitSelfExcludeKenyaViewModel.PERIODS.forEach { days ->
            periods.addView(RadioButton(requireContext()).apply {
                // A fresh id per button lets the RadioGroup tell them apart and keep one checked.
                id = View.generateViewId()
                text = resources.getQuantityString(R.plurals.limits_kenya_self_exclude_days, days, days)
                // Read once when the button is built, from the period in the state at that moment;
                // later state changes don't recheck buttons.
                isChecked = days == viewModel.getState().value.days
                // Only values of PERIODS reach onPeriodSelected here, so its require passes.
                setOnClickListener { viewModel.onPeriodSelected(days) }
            })
        }
        ViewCompat.requireViewById<Button>(view, R.id.self_exclude_confirm).setOnClickListener { viewModel.onConfirm() }
        // until when the user is excluded, once they are
        val until = ViewCompat.requireViewById<TextView>(view, R.id.self_exclude_until)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getState().collect { state ->
                until.text = if (state.excludedUntil > 0) {
                    // excludedUntil is in seconds and Date takes milliseconds, so 86400 becomes
                    // 86400000; it is shown in the default locale's date-time format, and 0 leaves
                    // the text empty.
                    getString(R.string.limits_kenya_excluded_until, DateFormat.getDateTimeInstance().format(Date(state.excludedUntil * 1000)))
                } else ""
            }
        }
    }
}
