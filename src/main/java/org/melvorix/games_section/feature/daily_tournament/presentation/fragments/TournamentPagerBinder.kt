/*
 * Wraps the generated binding's bind call as a function object, usable wherever a View-to-binding
 * function is expected.
 */
package org.melvorix.games_section.feature.daily_tournament.presentation.fragments

import android.view.View
import databinding.FragmentPagerDailyTournamentBinding

internal object TournamentPagerBinder : (View) -> FragmentPagerDailyTournamentBinding {
    override fun invoke(p0: View): FragmentPagerDailyTournamentBinding =
        FragmentPagerDailyTournamentBinding.bind(p0)
}
