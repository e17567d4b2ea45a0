/*
 * Draws each state of CallbackHistoryViewModel in full and passes the chosen filter back to it.
 * FILTER_BUTTONS links radio buttons and filters in both directions. shownState remembers the last
 * drawn state, so an error is announced only once.
 */
package org.melvorix.callback.impl.presentation.history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.callback.impl.di.CallbackComponent
import org.melvorix.callback.impl.domain.model.CallbackHistoryFilter
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/** The history of the user's calls back, with a filter by state; a failed load shows a retry button and a snackbar. */
class CallbackHistoryFragment : Fragment(R.layout.fragment_callback_history) {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var errorRouter: SnackbarManager
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: CallbackHistoryViewModel by lazy { ViewModelProvider(this, viewModelFactory)[CallbackHistoryViewModel::class.java] }

    /**
     * Null until the first state is drawn.
     */
    private var shownState: CallbackHistoryState? = null

    /**
     * The fields come from the shared CallbackComponent, so the snackbar manager and view model
     * factory are the same ones the call order screen uses.
     */
    override fun onAttach(context: Context) {
        val component = CallbackComponent.of(context)
        CallbackHistoryFragment_MembersInjector.injectConfigProvider(this, component.actionDialogManager)
        CallbackHistoryFragment_MembersInjector.injectErrorRouter(this, component.snackbarManager)
        CallbackHistoryFragment_MembersInjector.injectViewModelFactory(this, component.viewModelFactory)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filters = view.requireViewById<RadioGroup>(R.id.callback_filters)
        // Checks the current filter's button before the listener is attached, so this first check
        // does not call onFilterSelected. getValue finds every filter, since all four are in the
        // map.
        filters.check(FILTER_BUTTONS.getValue(viewModel.filter().value))
        filters.setOnCheckedChangeListener { _, id ->
            FILTER_BUTTONS.entries.firstOrNull { it.value == id }?.let { viewModel.onFilterSelected(it.key) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state redraws the whole screen.
                viewModel.getState().collect { show(view, it) }
            }
        }
    }

    private fun show(view: View, state: CallbackHistoryState) {
        val list = view.requireViewById<LinearLayout>(R.id.callback_history_list)
        val message = view.requireViewById<TextView>(R.id.callback_history_message)
        val retry = view.requireViewById<Button>(R.id.callback_history_retry)
        // Clears what the previous state drew, so a Content list does not stay under a later Error
        // or Loading.
        list.removeAllViews()
        message.text = ""
        retry.visibility = View.GONE
        when (state) {
            is CallbackHistoryState.Content -> state.items.forEach { list.addView(TextView(view.context).apply { text = it }) }
            is CallbackHistoryState.Empty -> message.setText(state.config.messageRes)
            is CallbackHistoryState.Error -> {
                message.text = state.message
                retry.setText(state.config.buttonTextRes)
                retry.setOnClickListener { state.config.onButtonClick() }
                retry.visibility = View.VISIBLE
                // The state is compared with the one drawn last, so the snackbar shows when an
                // error first arrives but not when the same state is drawn again after a restart.
                if (state != shownState) errorRouter.showSnackbar(SnackbarModel(type = SnackbarType.Error, title = state.message), this)
            }
            CallbackHistoryState.Loading -> message.setText(R.string.callback_history_loading)
        }
        // This is set after every state, so a Loading between two errors lets the second error
        // show its snackbar.
        shownState = state
    }

    private companion object {
        /**
         * Maps each filter to its radio button id; it is read one way to check a button and the
         * other way to turn a checked id back into a filter.
         */
        val FILTER_BUTTONS = mapOf(
            CallbackHistoryFilter.ALL to R.id.callback_filter_all,
            CallbackHistoryFilter.WAITING to R.id.callback_filter_waiting,
            CallbackHistoryFilter.DONE to R.id.callback_filter_done,
            CallbackHistoryFilter.CANCELLED to R.id.callback_filter_cancelled,
        )
    }
}
