/*
 * Shows the authorization history as plain text rows under a filter checkbox. The component
 * injects its members in onAttach. onViewCreated forwards the checkbox to the view model and
 * redraws the rows, the message and the empty view from each state the view model emits.
 */
package com.melvorix.auth_history.impl.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.components.lottie_empty.LottieEmptyView
import org.welvavan.app.ApplicationLoader
import snackbar.SnackbarManager

/** The authorization history screen: the rows of the user's past logins, a filter for the ones let in, an empty or error view. */
class AuthHistoryFragment : Fragment(R.layout.fragment_auth_history) {
    /**
     * These three lateinit fields are set by the component's inject in onAttach; reading any of
     * them earlier throws.
     */
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var snackbarManager: SnackbarManager
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lazy provider needs viewModelFactory, so the first read must come after onAttach. Once
     * made, it lives in this fragment's view-model store.
     */
    val viewModel: AuthHistoryViewModel by lazy { ViewModelProvider(this, viewModelFactory)[AuthHistoryViewModel::class.java] }

    /**
     * Injection runs before super.onAttach, so the members are ready for everything that follows.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl)
            .userComponent.authHistoryComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks any of these ids.
        val rows = view.requireViewById<LinearLayout>(R.id.auth_history_rows)
        val empty = view.requireViewById<LottieEmptyView>(R.id.auth_history_empty)
        val message = view.requireViewById<TextView>(R.id.auth_history_message)
        // A restored check state that matches the view model's current filter causes no reload,
        // because the view model ignores an unchanged value.
        view.requireViewById<CheckBox>(R.id.auth_history_only_success)
            .setOnCheckedChangeListener { _, checked -> viewModel.onOnlySuccessChanged(checked) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return. The
            // StateFlow then replays the latest state at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { state ->
                    rows.removeAllViews()
                    // The rows are cleared just above and rebuilt for every state, so only Content
                    // leaves rows on screen.
                    if (state is AuthHistoryViewModel.State.Content) {
                        state.rows.forEach { text -> rows.addView(TextView(view.context).apply { this.text = text }) }
                    }
                    // For any state but Error the message is cleared to an empty string.
                    message.text = (state as? AuthHistoryViewModel.State.Error)?.message.orEmpty()
                    // Loading shows neither rows nor the empty view.
                    empty.isVisible = state is AuthHistoryViewModel.State.Empty || state is AuthHistoryViewModel.State.Error
                    when (state) {
                        is AuthHistoryViewModel.State.Empty -> empty.setConfig(state.config)
                        is AuthHistoryViewModel.State.Error -> empty.setConfig(state.config)
                        else -> Unit
                    }
                }
            }
        }
    }
}
