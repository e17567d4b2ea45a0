package org.galtalin.aggregator.popular.dashboard.impl.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import popularaggregatorapi.PopularAggregatorFragmentProvider
import router.AppScreen

/** The casino's popular page on the app's router, made by [fragmentProvider]; a guest may open it. */
class PopularAggregatorScreen(private val isVirtual: Boolean, private val fragmentProvider: PopularAggregatorFragmentProvider) : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = fragmentProvider.createFragment(isVirtual)
}
