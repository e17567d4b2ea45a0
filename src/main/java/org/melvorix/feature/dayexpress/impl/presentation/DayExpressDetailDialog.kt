/*
 * Shows one day express's events with add-to-coupon and open-coupon buttons. The express id comes
 * from the arguments, and the express is looked up in the parent DayExpressFragment's current
 * list. It is handed to this dialog's own view model only when the dialog is first created. The
 * view model's events state is redrawn as a column of TextViews, and its actions dismiss the
 * dialog, show a toast, or ask whether to replace the coupon's events. That confirmation comes
 * back under REPLACE_REQUEST and reaches onConfirmReplaceCouponClicked.
 */
package org.melvorix.feature.dayexpress.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dialogresults.setDialogPositiveListener
import itemmapping.EventItem
import itemmapping.ExpressItem
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressDetailViewModel
import org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressDetailViewModel.ViewEvent
import org.welvavan.app.ApplicationLoader

/**
 * One day express's events over its add-to-coupon and open-coupon buttons. The express is the one
 * of [DayExpressFragment]'s list with the id in the arguments; a coupon that holds events is
 * replaced only after the user confirms it.
 */
class DayExpressDetailDialog : DialogFragment(R.layout.dialog_day_express) {

    /**
     * Built through the application's user component. The application and component casts must
     * hold, as in the account screen.
     */
    internal val viewModel: DayExpressDetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.dayExpressDetailViewModel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null only on first creation, so loadData runs once and is not
        // repeated after the view is recreated.
        if (savedInstanceState == null) {
            val id = requireArguments().getLong(ARG_EXPRESS_ID)
            // The dialog must be shown by a DayExpressFragment's child fragment manager, or
            // requireParentFragment and the cast fail. .value reads the list as it is at that
            // moment, and if no express has the id, the dialog dismisses and the rest of the setup
            // is skipped.
            val express = (requireParentFragment() as DayExpressFragment).viewModel.observeExpresses().value.firstOrNull { it.id == id }
                ?: return dismiss()
            viewModel.loadData(express)
        }
        view.requireViewById<View>(R.id.day_express_add).setOnClickListener { viewModel.addEventsWithoutReplace() }
        view.requireViewById<View>(R.id.day_express_open_coupon).setOnClickListener { viewModel.openCoupon() }
        // Registered on every view creation, so the answer to the replace question also arrives
        // after recreation. The key must match the one passed to askToReplaceCouponEvents below.
        setDialogPositiveListener(this, REPLACE_REQUEST) { viewModel.onConfirmReplaceCouponClicked() }
        val events = view.requireViewById<LinearLayout>(R.id.day_express_events)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission clears the column and rebuilds it from the full list.
            viewModel.getEventsState().collect { items ->
                events.removeAllViews()
                // EventItem gives a two-line row ending with its extra info, ExpressItem gives a
                // single line, and any other item is skipped by return@forEach.
                items.forEach { item ->
                    val line = when (item) {
                        is EventItem -> "${item.title}  ${item.betName}  ${item.coef}\n${item.extraInfo}"
                        is ExpressItem -> "${item.title}  ${item.betName}  ${item.coef}"
                        else -> return@forEach
                    }
                    events.addView(TextView(requireContext()).apply { text = line })
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getActions().collect { event ->
                when (event) {
                    ViewEvent.Dismiss -> dismiss()
                    ViewEvent.ShowEventsAddedToCoupon -> Toast.makeText(requireContext(), R.string.day_express_added, Toast.LENGTH_SHORT).show()
                    // Opens the replace confirmation with the request key whose positive answer
                    // the listener above handles.
                    ViewEvent.ShowCouponAlreadyAdded -> askToReplaceCouponEvents(REPLACE_REQUEST)
                }
            }
        }
    }

    companion object {
        const val TAG = "DayExpressDetailDialog"
        private const val ARG_EXPRESS_ID = "express_id"
        private const val REPLACE_REQUEST = "DayExpressDetailDialog.REPLACE"

        /**
         * The id goes into the arguments, which the system restores when it recreates the dialog;
         * the constructor itself takes no arguments.
         */
        fun newInstance(expressId: Long) = DayExpressDetailDialog().apply { arguments = bundleOf(ARG_EXPRESS_ID to expressId) }
    }
}
