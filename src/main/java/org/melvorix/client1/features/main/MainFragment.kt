package org.melvorix.client1.features.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.navbar.RouterHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader

/**
 * The main (popular) screen's page, under the app's title: it shows the sections of the popular
 * page's graph that the main screen factory builds for the app's router.
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page gets its sections back from the fragment manager.
        if (savedInstanceState != null) return
        val application = requireActivity().application as ApplicationLoader
        val config = (application.applicationComponent as AppComponentImpl).mainScreenGraph.mainScreenFactory
            .createScreen((application as RouterHolder).getRouter(), SCREEN_NAME)
        val transaction = childFragmentManager.beginTransaction()
        config.sectionScreens().filterIsInstance<FragmentScreen>().forEach { screen ->
            transaction.add(R.id.main_sections, screen.createFragment(childFragmentManager.fragmentFactory), screen.screenKey)
        }
        transaction.commit()
    }

    companion object {
        /** The page's name, which its sections report. */
        const val SCREEN_NAME = "popular"
    }
}
