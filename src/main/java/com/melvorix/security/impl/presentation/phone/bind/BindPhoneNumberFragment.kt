/*
 * Shows the account's phone binding screen and builds its views in code, with no layout file. Its
 * view model is made lazily from the screen type passed in the fragment's arguments. State flows
 * one way: the view model's state stream sets the views' text, visibility and enabled flags. Taps
 * go back as calls: the send button passes both fields' raw text to onBindClicked, and the change
 * button opens the change-phone flow.
 */
package com.melvorix.security.impl.presentation.phone.bind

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
import cache.CacheClearer
import config.ConfigProvider
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.user.PhoneComponent
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import router.AppScreen
import snackbar.SnackbarManager

/**
 * The phone binding screen: the phone bound now (with a button to change it), a number field (calling
 * code and number) and the button that asks for a code.
 */
class BindPhoneNumberFragment : Fragment() {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var configProvider: ConfigProvider
    lateinit var cacheClearer: CacheClearer
    lateinit var snackbarManager: SnackbarManager

    internal val viewModel: BindPhoneNumberViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The cast needs the arguments that Screen.createFragment sets; without them
                // requireArguments throws when the view model is first used.
                val type = requireArguments().getSerializable(ARG_TYPE) as BindPhoneNumberType
                PhoneComponent.of(requireContext()).bindPhoneNumberViewModel(createSavedStateHandle(), type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before the rest of
        // creation runs.
        PhoneComponent.of(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val bound = TextView(context).apply { id = R.id.phone_bind_current }
        val countryCode = EditText(context).apply { id = R.id.phone_bind_country_code; inputType = InputType.TYPE_CLASS_PHONE }
        val phone = EditText(context).apply {
            id = R.id.phone_bind_number; inputType = InputType.TYPE_CLASS_PHONE; hint = getString(R.string.phone_bind_hint)
        }
        val error = TextView(context).apply { id = R.id.phone_bind_error }
        val send = Button(context).apply {
            id = R.id.phone_bind_send; text = getString(R.string.phone_bind_send)
            // Both fields are passed exactly as typed; any trimming or checking is left to the
            // view model.
            setOnClickListener { viewModel.onBindClicked(countryCode.text.toString(), phone.text.toString()) }
        }
        val change = Button(context).apply {
            // The button starts hidden and is shown only once a state arrives with a bound phone.
            id = R.id.phone_bind_change; text = getString(R.string.phone_change_send); visibility = View.GONE
            setOnClickListener { PhoneComponent.of(context).openChangePhone() }
        }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeState().collect { state ->
                change.visibility = if (state.boundPhone.isEmpty()) View.GONE else View.VISIBLE
                bound.text = if (state.boundPhone.isEmpty()) getString(R.string.phone_bind_none)
                else getString(R.string.phone_bind_current, state.boundPhone)
                // A null error clears any message shown before.
                error.text = state.error.orEmpty()
                // The send button stays disabled while state.loading is true, so repeated taps
                // then start nothing.
                send.isEnabled = !state.loading
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(bound, change, countryCode, phone, error, send).forEach(::addView)
        }
    }

    /** The binding screen for [type]; only a signed-in user may open it. */
    class Screen(private val type: BindPhoneNumberType) : AppScreen() {
        override fun needAuth(): Boolean = true
        override fun createFragment(factory: FragmentFactory): Fragment =
            BindPhoneNumberFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
    }

    private companion object {
        const val ARG_TYPE = "bind_phone_type"
    }
}
