package org.melvorix.client1.features.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import router.AppScreen

/** The main (popular) screen, the root of the main activity; a guest may see it. */
class MainScreen : AppScreen() {

    override fun createFragment(factory: FragmentFactory): Fragment = MainFragment()

    override fun needAuth(): Boolean = false
}
