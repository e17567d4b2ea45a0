/*
 * Shows the day's expresses as rows rebuilt from the view model's expresses flow, with line and
 * live buttons that reload the list. A row's text opens the express's detail dialog by id. Its
 * button hands the express to the view model, whose day express state answers with Finished (a
 * toast) or MaxReached (the replace dialog). The dialog's yes comes back under REPLACE_REQUEST to
 * the positive listener, which calls onReplaceConfirmed, so the listener's key and the dialog's
 * request key must stay equal. Both collectors run in the view's lifecycle scope and end when the
 * view is destroyed.
 */
package org.melvorix.feature.dayexpress.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dialogresults.setDialogPositiveListener
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import models.DayExpressState
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressViewModel
import org.melvorix.ui_common.utils.isFirstLoad
import org.melvorix.uikit.components.dialog.DialogFields
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The day express screen: the line or live expresses of the day; a tap on one opens its events in
 * [DayExpressDetailDialog], its button puts it on the coupon, replacing the coupon's events once the user confirms.
 */
class DayExpressFragment : Fragment(R.layout.fragment_day_express) {

    /**
     * The initializer runs only when the fragment's view model store has no DayExpressViewModel
     * yet, so one instance survives configuration changes. The casts throw ClassCastException if
     * the application or its component is of another type.
     */
    internal val viewModel: DayExpressViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.dayExpressViewModel(createSavedStateHandle())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.day_express_line).setOnClickListener { viewModel.load(live = false) }
        view.requireViewById<View>(R.id.day_express_live).setOnClickListener { viewModel.load(live = true) }
        val list = view.requireViewById<LinearLayout>(R.id.day_express_list)
        // Loads the line list on a fresh start (no saved state) or when isFirstLoad reports true.
        // Otherwise the retained view model keeps the list it already holds in its state flow.
        if (viewModel.isFirstLoad() || savedInstanceState == null) viewModel.load(live = false)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission clears the list and adds one horizontal row per express, so an empty
            // list leaves the screen empty.
            viewModel.observeExpresses().collect { expresses ->
                list.removeAllViews()
                expresses.forEach { express ->
                    list.addView(LinearLayout(requireContext()).apply {
                        addView(TextView(requireContext()).apply {
                            // The text takes the event count and the pairs joined by ", ": two
                            // events A–B and C–D give 2 and "A - B, C - D". Its zero width and
                            // weight 1 let it fill whatever width the button leaves.
                            text = getString(R.string.day_express_row, express.events.size,
                                express.events.joinToString { "${it.teamOne} - ${it.teamTwo}" })
                            setOnClickListener { DayExpressDetailDialog.newInstance(express.id).show(childFragmentManager, DayExpressDetailDialog.TAG) }
                        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                        addView(Button(requireContext()).apply {
                            setText(R.string.day_express_add)
                            setOnClickListener { viewModel.onAddToCouponClicked(express) }
                        })
                    })
                }
            }
        }
        setDialogPositiveListener(this, REPLACE_REQUEST) { viewModel.onReplaceConfirmed() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeDayExpressState().collect { state ->
                when (state) {
                    DayExpressState.Finished -> Toast.makeText(requireContext(), R.string.day_express_added, Toast.LENGTH_SHORT).show()
                    DayExpressState.MaxReached -> askToReplaceCouponEvents(REPLACE_REQUEST)
                    else -> Unit
                }
            }
        }
    }

    private companion object {
        const val REPLACE_REQUEST = "DayExpressFragment.REPLACE"
    }
}

/** Asks whether the express's events are to replace the coupon's; a yes is the positive answer to [requestKey]. */
internal fun Fragment.askToReplaceCouponEvents(requestKey: String) = ActionDialogManager(requireContext()).show(
    DialogFields(
        title = getString(R.string.day_express_replace_title),
        subtitle = getString(R.string.day_express_replace_text),
        positiveButtonText = getString(R.string.day_express_replace),
        negativeButtonText = getString(R.string.day_express_cancel),
        requestKey = requestKey,
    ),
    childFragmentManager,
)

/** The day express screen on the app's router; a guest may open it. */
class DayExpressScreen : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = DayExpressFragment()
}
