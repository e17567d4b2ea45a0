/*
 * Creates popular aggregator fragments for the fragment provider interface by passing the
 * isVirtual flag straight to the fragment's newInstance.
 */
package aggregator.popular.component

import popularaggregatorapi.PopularAggregatorFragmentProvider
import androidx.fragment.app.Fragment
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment

class PopularAggregatorFragmentFactory : PopularAggregatorFragmentProvider {
    override fun createFragment(isVirtual: Boolean): Fragment {
        return PopularAggregatorFragment.newInstance(isVirtual)
    }
}
