package login

import androidx.fragment.app.Fragment

/** Makes the login page of the authorisation screen; [loginRepository] is the sign-in the page calls. */
class AuthLoginFragmentFactory(val loginRepository: LoginRepository) {
    fun create(): Fragment = AuthLoginFragment()
}
