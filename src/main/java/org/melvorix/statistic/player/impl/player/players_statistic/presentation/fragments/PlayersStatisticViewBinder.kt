/*
 * Wraps an already inflated view in FragmentPlayersStatisticBinding as a function object, usable
 * wherever a view-to-binding function is expected.
 */
package org.melvorix.statistic.player.impl.player.players_statistic.presentation.fragments

import databinding.FragmentPlayersStatisticBinding
import android.view.View

internal data object PlayersStatisticViewBinder : (View) -> FragmentPlayersStatisticBinding {

    override fun invoke(view: View): FragmentPlayersStatisticBinding {
        return FragmentPlayersStatisticBinding.bind(view)
    }
}
