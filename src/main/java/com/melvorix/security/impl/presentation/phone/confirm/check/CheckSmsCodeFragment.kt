/*
 * Builds the code screen in code: a title naming the phone, a numeric code field, a message line
 * and two buttons, confirm and resend. The view model is created lazily from `PhoneComponent` with
 * the `CheckSmsCodeOperation` read from the arguments. While the view lives, the fragment collects
 * its state. From that state it sets the texts and enables each button: confirm while idle and
 * unbound, resend only when the countdown is at zero.
 */
package com.melvorix.security.impl.presentation.phone.confirm.check

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import autobet.CancelAutoBetUseCase
import captcha.CaptchaHandler
import cleaner.CacheClearer
import config.ConfigProvider
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.user.PhoneComponent
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import router.AppScreen
import snackbar.SnackbarManager

/** The code screen: where the code went, a code field, the confirm button and the resend button with its countdown. */
class CheckSmsCodeFragment : Fragment() {
    /**
     * Set by `PhoneComponent.inject` in `onCreate`; reading one before that throws.
     */
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var configProvider: ConfigProvider
    lateinit var cacheClearer: CacheClearer
    lateinit var captchaHandler: CaptchaHandler
    lateinit var cancelAutoBetUseCase: CancelAutoBetUseCase
    lateinit var snackbarManager: SnackbarManager

    /**
     * The factory runs on the first access of `viewModel`, in `onCreateView`, and takes the
     * operation that `Screen` put in the arguments.
     */
    internal val viewModel: CheckSmsCodeViewModel by viewModels {
        viewModelFactory {
            initializer {
                // A missing arguments bundle makes `requireArguments` throw; a missing key makes
                // the cast fail.
                val operation = requireArguments().getSerializable(ARG_OPERATION) as CheckSmsCodeOperation
                PhoneComponent.of(requireContext()).checkSmsCodeViewModel(createSavedStateHandle(), operation)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes `super.onCreate`, so the fields are set before the base class runs.
        PhoneComponent.of(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { id = R.id.phone_code_title }
        val code = EditText(context).apply {
            // A number keyboard; the view model trims the text and refuses a blank code.
            id = R.id.phone_code_input; inputType = InputType.TYPE_CLASS_NUMBER; hint = getString(R.string.phone_code_hint)
        }
        val message = TextView(context).apply { id = R.id.phone_code_message }
        val confirm = Button(context).apply {
            id = R.id.phone_code_confirm; text = getString(R.string.phone_code_confirm)
            setOnClickListener { viewModel.onConfirmClicked(code.text.toString()) }
        }
        // Has no text of its own here; the state collector sets it on the first emission.
        val resend = Button(context).apply { id = R.id.phone_code_resend; setOnClickListener { viewModel.onResendClicked() } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeState().collect { state ->
                title.text = getString(R.string.phone_code_title, state.phone)
                message.text = state.message.orEmpty()
                // Confirm stays off while a check runs and for good once the phone is bound.
                confirm.isEnabled = !state.loading && !state.bound
                // Resend works only when the countdown has reached 0 and nothing is bound yet.
                resend.isEnabled = state.secondsLeft == 0 && !state.bound
                // With 30 seconds left, the button reads the wait text formatted with 30. At 0 it
                // reads the resend text and becomes enabled.
                resend.text = if (state.secondsLeft > 0) getString(R.string.phone_code_wait, state.secondsLeft)
                else getString(R.string.phone_code_resend)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(title, code, message, confirm, resend).forEach(::addView)
        }
    }

    /** The code screen of [operation]. */
    class Screen(private val operation: CheckSmsCodeOperation) : AppScreen() {
        /**
         * Only a `BindPhone` operation needs a signed-in user; for any other operation the router
         * is told none is needed.
         */
        override fun needAuth(): Boolean = operation is CheckSmsCodeOperation.BindPhone
        override fun createFragment(factory: FragmentFactory): Fragment =
            CheckSmsCodeFragment().apply { arguments = bundleOf(ARG_OPERATION to operation) }
    }

    private companion object {
        /**
         * The key shared by `Screen` and the view model factory.
         */
        const val ARG_OPERATION = "check_sms_code_operation"
    }
}
