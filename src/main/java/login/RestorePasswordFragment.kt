/*
 * Builds the password restore page in code and drives it from RestorePasswordViewModel's state.
 * The e-mail step is always shown, while the code, new password and set button appear once a code
 * was sent and stay after a later error. The view model is made from the app component's
 * userComponent through a ViewModelProvider factory, so this fragment keeps it across
 * configuration changes. When the state reaches Restored, the page shows a toast and pops itself
 * off the parent's back stack, which brings back the login page.
 */
package login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader

/**
 * The login screen's page that restores a forgotten password: the account's id and e-mail ask for a code, then the
 * code and a new password set it; once set, the login page comes back to log in with it.
 */
class RestorePasswordFragment : Fragment() {
    lateinit var accountField: EditText
    lateinit var emailField: EditText
    lateinit var sendButton: Button
    lateinit var codeField: EditText
    lateinit var passwordField: EditText
    lateinit var setButton: Button
    lateinit var messageText: TextView

    /**
     * The initializer runs only when the fragment's store has no view model yet; it casts the
     * application and its component, so it throws if either is of another type.
     */
    val viewModel: RestorePasswordViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.restorePasswordViewModel()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Number input keeps the id to digits because the view model parses it with toLong; an
        // empty field still fails there and shows as an error.
        accountField = EditText(context).apply { setHint(R.string.auth_login_hint); inputType = InputType.TYPE_CLASS_NUMBER }
        emailField = EditText(context).apply { setHint(R.string.auth_restore_email_hint) }
        sendButton = Button(context).apply { setText(R.string.auth_restore_send) }
        codeField = EditText(context).apply { setHint(R.string.auth_restore_code_hint) }
        passwordField = EditText(context).apply {
            setHint(R.string.auth_restore_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        setButton = Button(context).apply { setText(R.string.auth_restore_set) }
        messageText = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(accountField, emailField, sendButton, codeField, passwordField, setButton, messageText).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the e-mail is sent with the code request; the account id is read only when the
        // password is set.
        sendButton.setOnClickListener { viewModel.sendCode(emailField.text.toString()) }
        setButton.setOnClickListener {
            viewModel.setPassword(accountField.text.toString(), codeField.text.toString(), passwordField.text.toString())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val codeSent = state is RestorePasswordViewModel.State.CodeSent || (state as? RestorePasswordViewModel.State.Error)?.codeSent == true
                listOf(codeField, passwordField, setButton).forEach { it.isVisible = codeSent }
                // Both buttons are off while a step runs; the view model also ignores a step
                // started during Loading.
                sendButton.isEnabled = state != RestorePasswordViewModel.State.Loading
                setButton.isEnabled = state != RestorePasswordViewModel.State.Loading
                messageText.text = when (state) {
                    is RestorePasswordViewModel.State.CodeSent -> getString(R.string.auth_restore_code_sent, state.email)
                    is RestorePasswordViewModel.State.Error -> getString(R.string.auth_restore_failed, state.message)
                    else -> ""
                }
                if (state == RestorePasswordViewModel.State.Restored) {
                    Toast.makeText(requireContext(), R.string.auth_restore_done, Toast.LENGTH_LONG).show()
                    // Leaves the restore page; the Toast uses requireContext, so it needs the
                    // fragment still attached when Restored arrives.
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
