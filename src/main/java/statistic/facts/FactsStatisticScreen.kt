package statistic.facts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.statistic.facts.presentation.fragment.FactsStatisticFragment
import w4.d_2

class FactsStatisticScreen(
    private val gameId: String,
    private val sportId: Long
) : d_2 {
    /**
     * The fragment comes from newInstance with gameId and sportId, not from factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        return FactsStatisticFragment.newInstance(gameId, sportId)
    }
}
