/*
 * Asks whether to log out and reports how it went. onAttach builds the dialog's graph from the
 * app's logout component, using the three arguments newInstance stored. The dialog then renders
 * the view model's uiState and reacts to its events while the view is at least started. Cancel
 * closes the dialog itself, while the two logout buttons wait for a Dismiss or LogoutFinished
 * event.
 */
package org.galtalin.logout.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cleanup.LogoutComponentFactoryImpl
import components.ComponentsHolder
import kotlinx.coroutines.launch
import logoutmodel.Cancel
import logoutmodel.Logout
import logoutmodel.LogoutDialogEvent
import logoutmodel.LogoutWithData
import org.example.client.R
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The logout dialog: Cancel, Logout, and Logout that also forgets the saved login. The invisible
 * variant shows nothing and logs out at once. Its view model comes from the dialog's graph, which
 * the app's logout component builds for the dialog's settings and screen name.
 */
class LogoutDialog : DialogFragment(R.layout.dialog_logout) {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, after onAttach has set viewModelFactory.
     */
    val viewModel: LogoutDialogViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LogoutDialogViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        val args = requireArguments()
        // The app context must be a ComponentsHolder that has a LogoutComponentFactoryImpl
        // provider; otherwise the cast throws.
        val logoutComponent = (context.applicationContext as ComponentsHolder)
            .getComponentProviders()[LogoutComponentFactoryImpl::class.java]?.get() as LogoutComponentFactoryImpl
        logoutComponent.createDialogComponent(
            isInvisibleDialog = args.getBoolean(ARG_INVISIBLE),
            showDefaultMessage = args.getBoolean(ARG_DEFAULT_MESSAGE),
            screenName = args.getString(ARG_SCREEN_NAME).orEmpty(),
        ).inject(this)
        // Injection is done before super.onAttach, so viewModelFactory is set by the time anything
        // reads viewModel.
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.requireViewById<TextView>(R.id.logout_message)
        val error = view.requireViewById<TextView>(R.id.logout_error)
        val buttons = listOf(R.id.logout_cancel, R.id.logout_confirm, R.id.logout_with_data).map { view.requireViewById<Button>(it) }
        buttons[0].setOnClickListener { viewModel.handleAction(Cancel); dismiss() }
        buttons[1].setOnClickListener { viewModel.handleAction(Logout) }
        buttons[2].setOnClickListener { viewModel.handleAction(LogoutWithData) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started and begins again on each return to
            // started, so no view is changed while the dialog is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        view.visibility = if (state.visible) View.VISIBLE else View.GONE
                        message.text = state.message
                        // Disabling the buttons also hides a network error left from an earlier
                        // attempt; enabling them does not bring it back.
                        if (!state.buttonsEnabled) error.visibility = View.GONE
                        buttons.forEach { it.isEnabled = state.buttonsEnabled }
                    }
                }
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            // dismissAllowingStateLoss lets an event close the dialog even after
                            // its state was saved, where dismiss would throw.
                            LogoutDialogEvent.Dismiss, LogoutDialogEvent.LogoutFinished -> dismissAllowingStateLoss()
                            LogoutDialogEvent.NetworkError -> error.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "LogoutDialog"
        private const val ARG_INVISIBLE = "invisible"
        private const val ARG_DEFAULT_MESSAGE = "default_message"
        private const val ARG_SCREEN_NAME = "screen_name"

        fun newInstance(isInvisibleDialog: Boolean, showDefaultMessage: Boolean, screenName: String) = LogoutDialog().apply {
            arguments = bundleOf(
                ARG_INVISIBLE to isInvisibleDialog,
                ARG_DEFAULT_MESSAGE to showDefaultMessage,
                ARG_SCREEN_NAME to screenName,
            )
        }
    }
}
