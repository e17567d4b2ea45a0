/*
 * Takes the SMS code of the operation named by its guid argument and passes it, with the payIn
 * direction, to SmsSendViewModel on each confirm click. The view model's state is shown as one
 * message. It is empty while waiting or after a resend, shows a checking or confirmed text, or
 * shows the back end's refusal text. The guid and direction come from the arguments set by
 * newInstance, so they survive recreation.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.SmsSendViewModel
import org.galtalin.aggregator.game.impl.gamessingle.presentation.SmsSendViewModel.State
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The SMS code of a game wallet's operation: the user enters it; a wrong one is refused with the back end's message. */
class SmsSendDialog : DialogFragment(R.layout.dialog_sms_send) {
    lateinit var configProvider: config.ConfigProvider
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * viewModels scopes the view model to this dialog, so each dialog has its own state flow,
     * starting at WaitingForCode.
     */
    private val viewModel: SmsSendViewModel by viewModels { viewModelFactory }

    /**
     * A missing guid reads as an empty string rather than throwing.
     */
    private val guid: String get() = requireArguments().getString(ARG_GUID).orEmpty()
    private val payIn: Boolean get() = requireArguments().getBoolean(ARG_PAY_IN)

    /**
     * Injection precedes super.onAttach so viewModelFactory is set before viewModel's first read.
     */
    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = ViewCompat.requireViewById<EditText>(view, R.id.sms_send_code)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.sms_send_message)
        ViewCompat.requireViewById<Button>(view, R.id.sms_send_confirm).setOnClickListener {
            // The code is passed as typed, and the view model drops it when the user is not
            // authorized.
            viewModel.onCodeEntered(guid, code.text.toString(), payIn)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { state ->
                    message.text = when (state) {
                        // A resend leaves the message empty, the same as waiting for the first
                        // code.
                        State.WaitingForCode, is State.CodeSent -> ""
                        State.Checking -> getString(R.string.sms_send_checking)
                        State.Confirmed -> getString(R.string.sms_send_confirmed)
                        is State.Refused -> state.message
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "SmsSendDialog"
        private const val ARG_GUID = "GUID"
        private const val ARG_PAY_IN = "PAY_IN"

        /** The dialog for the operation [guid]: a top-up when [payIn], else a withdrawal. */
        fun newInstance(guid: String, payIn: Boolean) = SmsSendDialog().apply {
            arguments = bundleOf(ARG_GUID to guid, ARG_PAY_IN to payIn)
        }
    }
}
