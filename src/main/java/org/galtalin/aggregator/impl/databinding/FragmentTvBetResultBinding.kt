package org.galtalin.aggregator.impl.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.galtalin.aggregator.impl.tvbet.presentation.custom.TvJackpotView

/** The views of the TV-Bet jackpot screen (fragment_tv_bet_result): the jackpot plate and its table of wins. */
class FragmentTvBetResultBinding private constructor(
    private val rootView: View,
    val jackpot: TvJackpotView,
    val wins: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentTvBetResultBinding(
            view,
            ViewCompat.requireViewById(view, R.id.tv_jackpot),
            ViewCompat.requireViewById(view, R.id.tv_bet_wins),
        )
    }
}
