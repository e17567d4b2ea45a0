package popularaggregatorapi

import androidx.fragment.app.Fragment

/** Makes the casino's popular page, of the virtual sports when [isVirtual]. */
interface PopularAggregatorFragmentProvider {
    fun createFragment(isVirtual: Boolean): Fragment
}
