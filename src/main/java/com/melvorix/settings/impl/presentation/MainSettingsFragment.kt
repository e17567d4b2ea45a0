package com.melvorix.settings.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navbar.RouterHolder
import app.navbar.findNavBarParent
import app.settings.MainSettingsComponentProvider
import com.melvorix.onexcore.domain.usecase.GetOsVersionCodeUseCase
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import com.melvorix.config.domain.model.settings.OnboardingSections
import components.ComponentsHolder
import org.example.client.R
import router.Router
import tipsdialog.TipsDialogFeature
import userdata.UserRepository

/**
 * The main settings screen: who is signed in, the system the app runs on and, below, the settings tabs. Its members come
 * from the main settings graph, which the app registers in its components holder; the graph is
 * built with the app's router when the fragment is attached.
 */
class MainSettingsFragment : Fragment(R.layout.fragment_main_settings) {

    lateinit var userRepository: UserRepository
    lateinit var getOsVersionCodeUseCase: GetOsVersionCodeUseCase
    lateinit var router: Router
    lateinit var tipsDialogFeature: TipsDialogFeature

    private val showNavBar get() = requireArguments().getBoolean(ARG_SHOW_NAV_BAR)

    override fun onAttach(context: Context) {
        val app = context.applicationContext
        val provider = (app as ComponentsHolder).getComponentProviders()[MainSettingsComponentProvider::class.java]
            ?.get() as MainSettingsComponentProvider
        provider.createComponent((app as RouterHolder).getRouter()).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.settings_user_state).text =
            if (userRepository.isAuthorized()) getString(R.string.settings_signed_in, userRepository.userId())
            else getString(R.string.settings_signed_out)
        view.requireViewById<TextView>(R.id.settings_os_version).text =
            getString(R.string.settings_os_version, getOsVersionCodeUseCase())
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.settings_content, SettingsTabsFragment.newInstance(SCREEN_NAME)).commit()
            // the settings' (OFFICE) onboarding tips, on a visit while they are due
            tipsDialogFeature.tipsScreenFactory.showTipsIfNeeded(this, OnboardingSections.OFFICE)
        }
    }

    override fun onResume() {
        super.onResume()
        findNavBarParent()?.setVisibility(showNavBar)
    }

    companion object {
        private const val ARG_SHOW_NAV_BAR = "show_nav_bar"
        private const val SCREEN_NAME = "settings"

        fun newInstance(showNavBar: Boolean) = MainSettingsFragment().apply {
            arguments = bundleOf(ARG_SHOW_NAV_BAR to showNavBar)
        }
    }
}
