package org.melvorix.client1.features.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.navbar.RouterHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.config.domain.model.settings.OnboardingSections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzDialog
import org.welvavan.app.ApplicationLoader

/**
 * The main (popular) screen's page, under the app's title: it shows the sections of the popular
 * page's graph that the main screen factory builds for the app's router, and the activity's graph
 * opens the page's onboarding tip over it when it is due.
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the main menu, from the app graph's menu screen factory
        view.findViewById<View>(R.id.main_menu_button)!!.setOnClickListener {
            val app = requireActivity().application as ApplicationLoader
            (app as RouterHolder).getRouter().navigateTo((app.applicationComponent as AppComponentImpl).mainGraph.componentFactory.mainMenuScreenFactory.mainMenuScreen())
        }
        // A recreated page, or one shown again from the back stack, gets its sections back from the fragment manager.
        if (savedInstanceState != null || childFragmentManager.findFragmentById(R.id.main_sections) != null) return
        val application = requireActivity().application as ApplicationLoader
        val config = (application.applicationComponent as AppComponentImpl).mainScreenGraph.mainScreenFactory
            .createScreen((application as RouterHolder).getRouter(), SCREEN_NAME)
        // the popular screen's tabs, as the back end's remote config sets them, choose the sections; none while it can't be read
        viewLifecycleOwner.lifecycleScope.launch {
            val tabs = try {
                (application.applicationComponent as AppComponentImpl).popularConfigRepository().popularTabConfig(demoMode = false).popularTabTabsNew
            } catch (failure: Exception) {
                if (failure is CancellationException) throw failure
                emptyList()
            }
            // once the page is started: a transaction after its state is saved would throw
            viewLifecycleOwner.withStarted {
                val transaction = childFragmentManager.beginTransaction()
                config.sectionScreens(tabs).filterIsInstance<FragmentScreen>().forEach { screen ->
                    transaction.add(R.id.main_sections, screen.createFragment(childFragmentManager.fragmentFactory), screen.screenKey)
                }
                transaction.commit()
            }
        }
        // the classic popular page's greeting, once, for a user in Kazakhstan
        val greeted = application.getSharedPreferences(GreetingKzDialog.TAG, Context.MODE_PRIVATE)
        if (!greeted.getBoolean(GREETED, false)) viewLifecycleOwner.lifecycleScope.launch {
            val country = try {
                (application.applicationComponent as AppComponentImpl).getCurrentCountryCodeUseCase()()
            } catch (failure: Exception) {
                if (failure is CancellationException) throw failure
                ""
            }
            if (country.equals(KAZAKHSTAN, ignoreCase = true)) viewLifecycleOwner.withStarted {
                GreetingKzDialog.show(childFragmentManager)
                greeted.edit().putBoolean(GREETED, true).apply()
            }
        }
        // the popular page's onboarding tip (for an old Android), from the start while it is due
        (requireActivity() as ApplicationActivity).mainComponent.tipsDialogFeature().tipsScreenFactory
            .showTipsIfNeeded(this, OnboardingSections.POPULAR_OLD_OS)
    }

    companion object {
        /** The page's name, which its sections report. */
        const val SCREEN_NAME = "popular"
        private const val KAZAKHSTAN = "KZ"
        private const val GREETED = "greeted"
    }
}
