package org.melvorix.auth.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navbar.RouterHolder
import auth.AuthViewModelProvider
import login.AuthLoginFragmentFactory
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import registration.RegistrationFragmentFactory
import registration.RegistrationTypeChoiceFragmentFactory
import org.example.client.R

/**
 * The authorisation screen, the host of the login and registration pages: the page its params name
 * is shown in its container. Its graph comes from the app's auth component factory.
 */
class AuthFragment : Fragment() {
    lateinit var viewModelProvider: AuthViewModelProvider
    lateinit var authLoginFragmentFactory: AuthLoginFragmentFactory
    lateinit var registrationTypeChoiceFragmentFactory: RegistrationTypeChoiceFragmentFactory
    lateinit var registrationFragmentFactory: RegistrationFragmentFactory

    val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.viewModel() as T
        })[AuthViewModel::class.java]
    }

    /** The page this screen opens on, from its arguments. */
    val screenParams: AuthScreenParams
        get() = requireArguments().getIntArray(ARG_REGISTRATION_TYPES)
            ?.let { AuthScreenParams.Registration(it.toList()) } ?: AuthScreenParams.Login

    override fun onAttach(context: Context) {
        val app = context.applicationContext as ApplicationLoader
        (app.applicationComponent as AppComponentImpl).authComponentFactory
            .createComponent((app as RouterHolder).getRouter(), screenParams).attachFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.auth_page_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val page = when (val params = screenParams) {
            AuthScreenParams.Login -> authLoginFragmentFactory.create()
            is AuthScreenParams.Registration -> registrationPage(params.registrationTypeIds)
        }
        childFragmentManager.beginTransaction().replace(view.id, page).commitNow()
    }

    // one type leaves nothing to choose: its form opens at once
    private fun registrationPage(registrationTypeIds: List<Int>): Fragment =
        registrationTypeIds.singleOrNull()?.let(registrationFragmentFactory::create)
            ?: registrationTypeChoiceFragmentFactory.create(registrationTypeIds)

    /** Shows the registration page for [registrationTypeIds] (all the partner's types when empty) over the current page. */
    fun openRegistration(registrationTypeIds: List<Int>) {
        childFragmentManager.beginTransaction().replace(R.id.auth_page_container, registrationPage(registrationTypeIds))
            .addToBackStack(null).commit()
    }

    /** Shows the restore of a forgotten password over the login page. */
    fun openPasswordRestore() {
        childFragmentManager.beginTransaction().replace(R.id.auth_page_container, login.RestorePasswordFragment()).addToBackStack(null).commit()
    }

    /** Shows the form of the registration type [registrationTypeId] in place of the type choice. */
    fun openRegistrationForm(registrationTypeId: Int) {
        childFragmentManager.beginTransaction().replace(R.id.auth_page_container, registrationFragmentFactory.create(registrationTypeId)).commit()
    }

    companion object {
        private const val ARG_REGISTRATION_TYPES = "registration_types"

        fun newInstance(params: AuthScreenParams): AuthFragment = AuthFragment().apply {
            arguments = Bundle().apply {
                if (params is AuthScreenParams.Registration) putIntArray(ARG_REGISTRATION_TYPES, params.registrationTypeIds.toIntArray())
            }
        }
    }
}
