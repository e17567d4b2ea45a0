/*
 * Builds the confirmation SMS screen in code: a title naming the phone, an error line and a send
 * button. The view model is created lazily from `PhoneComponent` with the
 * `SendConfirmationSMSType` read from the arguments. Each click is forwarded to `onSendClicked`.
 * While the view lives, the fragment collects the state and redraws from it.
 */
package com.melvorix.security.impl.presentation.phone.confirm.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import cleaner.CacheClearer
import config.ConfigProvider
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.user.PhoneComponent
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import router.AppScreen
import snackbar.SnackbarManager

/** The confirmation SMS screen: the phone the code goes to, the last error and the button that sends the code. */
class SendConfirmationSMSFragment : Fragment() {
    /**
     * Filled by `PhoneComponent.inject` in `onCreate`; reading one earlier throws.
     */
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var configProvider: ConfigProvider
    lateinit var cacheClearer: CacheClearer
    lateinit var snackbarManager: SnackbarManager

    /**
     * The factory runs on the first access of `viewModel`, in `onCreateView`, after `Screen` has
     * set the type argument.
     */
    internal val viewModel: SendConfirmationSMSViewModel by viewModels {
        viewModelFactory {
            initializer {
                // A missing arguments bundle makes `requireArguments` throw; an absent key makes
                // the cast fail.
                val type = requireArguments().getSerializable(ARG_TYPE) as SendConfirmationSMSType
                PhoneComponent.of(requireContext()).sendConfirmationSMSViewModel(createSavedStateHandle(), type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before `super.onCreate`, so the fields are ready before the base class
        // runs.
        PhoneComponent.of(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { id = R.id.phone_send_title }
        val error = TextView(context).apply { id = R.id.phone_send_error }
        val send = Button(context).apply {
            // The button label reuses the bind screen's send string.
            id = R.id.phone_send_button; text = getString(R.string.phone_bind_send)
            setOnClickListener { viewModel.onSendClicked() }
        }
        // Collection is tied to the view's lifecycle. The `StateFlow` replays its latest value to
        // a recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeState().collect { state ->
                title.text = getString(R.string.phone_send_title, state.phone)
                error.text = state.error.orEmpty()
                // Send stays off while a request runs; the view model also ignores a call made
                // while `loading` is set.
                send.isEnabled = !state.loading
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The list order is the on-screen order from top to bottom.
            listOf(title, error, send).forEach(::addView)
        }
    }

    /** The confirmation SMS screen of [type]. */
    class Screen(private val type: SendConfirmationSMSType) : AppScreen() {
        /**
         * The router is told this screen needs a signed-in user.
         */
        override fun needAuth(): Boolean = true
        override fun createFragment(factory: FragmentFactory): Fragment =
            SendConfirmationSMSFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
    }

    private companion object {
        /**
         * The key shared by `Screen` and the view model factory.
         */
        const val ARG_TYPE = "send_confirmation_sms_type"
    }
}
