/*
 * Shows the markets of one game of a coupon being edited and forwards row taps to its view model.
 * Screen packs the four arguments into the bundle. onAttach reads them back to build a component,
 * which fills the lateinit fields. The view model is created lazily through the injected
 * viewModelFactory, so it must not be touched before onAttach has run. While the view is at least
 * STARTED, onViewCreated collects the state, redrawing the whole list on each value, and the
 * refusal messages, shown as warning snackbars.
 */
package org.melvorix.dravenor.edit_event.presentation.edit_event

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialogs.ActionDialogManager
import dravenor.editevent.dagger.ViewModelCreator
import kotlinx.coroutines.launch
import org.example.client.R
import org.welvavan.app.ApplicationLoader
import router.AppScreen
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType
import wrapper.ResourceWrapper

/**
 * The edit-event screen: the market groups of one game of an edited coupon, each market a row with
 * its coefficient (the coupon's one marked); tapping a row picks it. Its graph comes from the bet
 * history's edit-event component factory, for the values in its arguments.
 */
class EditEventFragment : Fragment(R.layout.fragment_edit_event) {

    /**
     * These four fields are set by the component's inject in onAttach; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelCreator
    lateinit var resourceWrapper: ResourceWrapper
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var snackbarManager: SnackbarManager

    /**
     * ViewModelProvider keeps one instance in the fragment's store, so create runs only when none
     * exists yet. Each creation gets a new, empty SavedStateHandle rather than the fragment's
     * saved state, plus the app's router.
     */
    val viewModel: EditEventViewModel by lazy {
        val app = requireContext().applicationContext as ApplicationLoader
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(SavedStateHandle(), app.getRouter()) as T
        })[EditEventViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // requireArguments throws when no bundle was set, and Screen.createFragment always sets
        // one. A key that is absent reads as 0 or false.
        val args = requireArguments()
        (context.applicationContext as ApplicationLoader).couponFeature.component.draveNor.editEventComponentFactory
            .create(args.getLong(EVENT_ID), args.getBoolean(IS_LIVE), args.getBoolean(IS_EDITABLE), args.getLong(COUPON_ID))
            .inject(this)
        // Injection happens before super.onAttach, so the fields are already set in every later
        // callback.
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // restarts them on return. The state collector then redraws from the latest state. The
            // messages flow has no replay, so a refusal emitted while the view is stopped is not
            // shown later.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getState().collect { show(view, it) } }
                launch {
                    // The label is needed because a bare this inside launch is the CoroutineScope,
                    // not the fragment.
                    viewModel.getMessages().collect { snackbarManager.showSnackbar(SnackbarModel(SnackbarType.Warning, it), this@EditEventFragment) }
                }
            }
        }
    }

    private fun show(view: View, state: EditEventViewModel.State) {
        val title = view.requireViewById<TextView>(R.id.edit_event_title)
        val groups = view.requireViewById<LinearLayout>(R.id.edit_event_groups)
        // Every state clears and rebuilds the whole list, so the rows only ever reflect the latest
        // state.
        groups.removeAllViews()
        when (state) {
            // While loading, the title is blank and the cleared list shows nothing.
            EditEventViewModel.State.Loading -> title.text = ""
            is EditEventViewModel.State.Error -> title.text = getString(state.config.messageRes)
            is EditEventViewModel.State.Content -> {
                title.text = state.game.teams
                state.game.groups.forEach { group ->
                    groups.addView(TextView(view.context).apply { text = resourceWrapper.getString(R.string.edit_event_group, group.groupId) })
                    group.events.forEach { event ->
                        val selected = state.selected == event.type to event.param
                        groups.addView(TextView(view.context).apply {
                            text = resourceWrapper.getString(if (selected) R.string.edit_event_selected else R.string.edit_event_event, event.name, event.coefText)
                            // Blocked rows are disabled and take no taps; onEventClicked also
                            // refuses blocked events on its own.
                            isEnabled = !event.blocked
                            setOnClickListener { viewModel.onEventClicked(event) }
                        })
                    }
                }
            }
        }
    }

    /** The screen of the edit of the game [eventId]'s event in the coupon of the bet [couponId]. */
    class Screen(private val eventId: Long, private val isLive: Boolean, private val isEditable: Boolean, private val couponId: Long) : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = EditEventFragment().apply {
            arguments = bundleOf(EVENT_ID to eventId, IS_LIVE to isLive, IS_EDITABLE to isEditable, COUPON_ID to couponId)
        }

        /**
         * The router may open this screen only for a logged-in user.
         */
        override fun needAuth(): Boolean = true
    }

    private companion object {
        /**
         * The same keys are written by Screen and read in onAttach, so both sides must change
         * together.
         */
        const val EVENT_ID = "eventId"
        const val IS_LIVE = "isLive"
        const val IS_EDITABLE = "isEditable"
        const val COUPON_ID = "couponId"
    }
}
