/*
 * Shows the user's limits and lets them change one. The fragment injects itself from the limits
 * component, then collects its view model's state for as long as its view lives. Each state
 * rewrites the summary text, and only Content rebuilds the rows of groups. Every tap goes to a
 * view-model method, which updates the same state flow the fragment is collecting.
 */
package org.galtalin.limits_kenya.impl.presentation.limits_main_screen

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.di.limitsKenyaComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The limits screen: the user's limits, one line each, and a row per limit group with an amount and
 * a Set button; a used-up group's name opens its lock screen, the self-exclusion button its screen.
 */
class LimitsKenyaFragment : Fragment(R.layout.fragment_limits_kenya) {
    /**
     * Set by LimitsKenyaComponent.inject in onAttach; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate reads viewModelFactory only on first access to viewModel, which comes after
     * onAttach has injected it.
     */
    val viewModel: LimitsKenyaViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        limitsKenyaComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = ViewCompat.requireViewById<TextView>(view, R.id.limits_text)
        val groups = ViewCompat.requireViewById<LinearLayout>(view, R.id.limits_groups)
        ViewCompat.requireViewById<Button>(view, R.id.limits_self_exclude).setOnClickListener { viewModel.onSelfExcludeClick() }
        // Tied to the view's lifecycle, not the fragment's, so the collector stops with the view
        // and never writes to views that were destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getState().collect { state ->
                text.text = when (state) {
                    is LimitsKenyaViewModel.State.Content -> state.limits.joinToString("\n") { it.text }
                    is LimitsKenyaViewModel.State.Error -> getString(state.config.messageRes)
                    LimitsKenyaViewModel.State.Loading -> ""
                }
                // Loading and Error keep the rows of the last Content on screen.
                if (state is LimitsKenyaViewModel.State.Content) showGroups(groups, state.limits)
            }
        }
    }

    private fun showGroups(groups: LinearLayout, limits: List<LimitsKenyaViewModel.LimitUiModel>) {
        // Cleared first so every Content replaces the rows instead of adding a second set.
        groups.removeAllViews()
        limits.forEach { item ->
            val group = item.limit.group
            val name = getString(
                when (group) {
                    LimitGroupEnum.DEPOSIT -> R.string.limits_kenya_group_deposit
                    LimitGroupEnum.BET -> R.string.limits_kenya_group_bet
                    LimitGroupEnum.LOSS -> R.string.limits_kenya_group_loss
                },
            )
            val amount = EditText(groups.context).apply {
                id = R.id.limits_group_amount
                // Every row's field shares one id, so saving and restoring their text by id would
                // mix the rows up; saving is turned off instead.
                isSaveEnabled = false
                setHint(R.string.limits_kenya_amount)
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            groups.addView(LinearLayout(groups.context).apply {
                tag = group.key
                addView(TextView(context).apply {
                    id = R.id.limits_group_label
                    text = if (item.limit.isReached) getString(R.string.limits_kenya_group_used_up, name) else name
                    if (item.limit.isReached) setOnClickListener { viewModel.onLockedLimitClick(group) }
                })
                addView(amount)
                addView(Button(context).apply {
                    id = R.id.limits_group_set
                    setText(R.string.limits_kenya_set)
                    // Text that is not a number is dropped without a call: 12.5 sets the group's
                    // limit to 12.5, while an empty field does nothing.
                    setOnClickListener { amount.text.toString().toDoubleOrNull()?.let { viewModel.onLimitSet(group, it) } }
                })
            })
        }
    }
}
