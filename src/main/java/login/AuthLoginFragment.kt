/*
 * Builds the login page in code as a vertical column of fields and buttons, and wires each button
 * either to the parent AuthFragment or to its view model. The views are made in onCreateView, and
 * onViewCreated depends on that order because it attaches listeners to them and mirrors the view
 * model's state on the button and the error line. The view model is read from the parent on each
 * use, so this page holds none of the sign-in's state.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.auth.impl.presentation.AuthViewModel

/**
 * The login page: a login, a password and the sign-in button, the link to registration and the one that restores a
 * forgotten password; it signs in through the host's [AuthViewModel].
 */
class AuthLoginFragment : Fragment() {
    lateinit var loginField: EditText
    lateinit var passwordField: EditText
    lateinit var signInButton: Button
    lateinit var errorText: TextView
    lateinit var registerButton: Button
    lateinit var restoreButton: Button

    /**
     * A getter, so each access looks the parent up again; it throws if this page is not hosted
     * directly in an AuthFragment.
     */
    private val viewModel: AuthViewModel get() = (requireParentFragment() as AuthFragment).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        loginField = EditText(context).apply { setHint(R.string.auth_login_hint) }
        passwordField = EditText(context).apply {
            setHint(R.string.auth_password_hint)
            // Masks the typed password.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        signInButton = Button(context).apply { setText(R.string.auth_sign_in) }
        errorText = TextView(context)
        registerButton = Button(context).apply { setText(R.string.registration_register) }
        restoreButton = Button(context).apply { setText(R.string.auth_restore_forgot) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(loginField, passwordField, signInButton, errorText, registerButton, restoreButton).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes both fields' text as typed.
        signInButton.setOnClickListener { viewModel.login(loginField.text.toString(), passwordField.text.toString()) }
        // a guest without an account registers instead, on the same screen
        registerButton.setOnClickListener { (requireParentFragment() as AuthFragment).openRegistration(emptyList()) }
        // a forgotten password is restored on the same screen
        restoreButton.setOnClickListener { (requireParentFragment() as AuthFragment).openPasswordRestore() }
        // Collects in the view's lifecycle scope, so updates stop when the view is destroyed and
        // never touch views of a destroyed layout.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                signInButton.isEnabled = state !is AuthViewModel.State.Loading
                // Any other state, including success, clears the message.
                errorText.text = when (state) {
                    AuthViewModel.State.EmptyFields -> getString(R.string.auth_fill_fields)
                    is AuthViewModel.State.Error -> getString(R.string.auth_sign_in_failed, state.message)
                    else -> ""
                }
            }
        }
    }
}
