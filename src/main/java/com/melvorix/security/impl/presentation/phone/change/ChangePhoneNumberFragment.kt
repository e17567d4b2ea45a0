/*
 * Builds the phone change screen in code: a label for the bound phone, two phone-type fields, an
 * error line and a change button, stacked vertically. The view model is created lazily from
 * `PhoneComponent` with the `ChangePhoneNumberType` read back from the arguments. It receives the
 * raw field texts on each click. While the view lives, the fragment collects the view model's
 * state and redraws label, error and button from it. `Screen` is the only writer of that argument.
 */
package com.melvorix.security.impl.presentation.phone.change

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
import config.ConfigProvider
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.user.PhoneComponent
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import router.AppScreen
import snackbar.SnackbarManager

/** The phone change screen: the phone bound now, the new number (calling code and number) and the button that opens the change. */
class ChangePhoneNumberFragment : Fragment() {
    /**
     * Filled by `PhoneComponent.inject` in `onCreate`; reading any of these fields earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var configProvider: ConfigProvider
    lateinit var snackbarManager: SnackbarManager

    /**
     * The factory runs on the first access of `viewModel`, which happens in `onCreateView`, after
     * `Screen` has set the arguments. It runs again only if the view model store has lost this
     * view model.
     */
    internal val viewModel: ChangePhoneNumberViewModel by viewModels {
        viewModelFactory {
            initializer {
                // `requireArguments` throws if no arguments were set, and an absent key makes the
                // cast fail.
                val type = requireArguments().getSerializable(ARG_TYPE) as ChangePhoneNumberType
                PhoneComponent.of(requireContext()).changePhoneNumberViewModel(createSavedStateHandle(), type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before `super.onCreate`, so the fields are set before anything in the
        // base class runs.
        PhoneComponent.of(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val bound = TextView(context).apply { id = R.id.phone_change_current }
        // The phone keyboard allows "+" and separators; the view model keeps only the digits.
        val countryCode = EditText(context).apply { id = R.id.phone_change_country_code; inputType = InputType.TYPE_CLASS_PHONE }
        val phone = EditText(context).apply {
            id = R.id.phone_change_number; inputType = InputType.TYPE_CLASS_PHONE; hint = getString(R.string.phone_bind_hint)
        }
        val error = TextView(context).apply { id = R.id.phone_change_error }
        val change = Button(context).apply {
            id = R.id.phone_change_send; text = getString(R.string.phone_change_send)
            // The raw texts go unchecked to the view model, which does all validation.
            setOnClickListener { viewModel.onChangeClicked(countryCode.text.toString(), phone.text.toString()) }
        }
        // The view lifecycle's scope stops collection when the view is destroyed. Because a
        // `StateFlow` replays its latest value, a new view at once shows the current phone and
        // error.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeState().collect { state ->
                bound.text = getString(R.string.phone_bind_current, state.boundPhone)
                error.text = state.error.orEmpty()
                // The button is off while a request runs, which blocks a second change request
                // from this screen.
                change.isEnabled = !state.loading
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The list order is the on-screen order from top to bottom.
            listOf(bound, countryCode, phone, error, change).forEach(::addView)
        }
    }

    /** The change screen for [type]; only a signed-in user may open it. */
    class Screen(private val type: ChangePhoneNumberType) : AppScreen() {
        /**
         * The router is told this screen needs a signed-in user.
         */
        override fun needAuth(): Boolean = true
        override fun createFragment(factory: FragmentFactory): Fragment =
            ChangePhoneNumberFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
    }

    private companion object {
        /**
         * The one key both `Screen` and the view model factory use for the type.
         */
        const val ARG_TYPE = "change_phone_type"
    }
}
