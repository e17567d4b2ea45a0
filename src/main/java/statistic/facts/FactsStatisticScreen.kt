/*
 * A navigation screen that stores a game id and sport id and builds the facts statistics fragment
 * from them when asked.
 */
package statistic.facts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.statistic.facts.presentation.fragment.FactsStatisticFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FactsStatisticScreen(
    private val gameId: String,
    private val sportId: Long
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return FactsStatisticFragment.newInstance(gameId, sportId)
    }
}
