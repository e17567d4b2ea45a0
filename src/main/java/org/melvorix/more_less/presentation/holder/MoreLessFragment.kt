package org.melvorix.more_less.presentation.holder

import android.content.Context
import androidx.fragment.app.viewModels
import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.more_less.di.moreLessComponent
import promocodes.PromoCodeInfo

/** The more less game screen: it holds the bonus it is opened with and the game's view model. */
class MoreLessFragment : GameHolderFragment() {

    /** Makes [viewModel]; set by the game's graph when the screen attaches. */
    lateinit var factory: PromoCodeInfo.Factory

    /** The game: the number shown, the choices' coefficients and the rounds played. */
    val viewModel: PromoCodeInfo by viewModels { factory }

    override fun onAttach(context: Context) {
        moreLessComponent().inject(this)
        super.onAttach(context)
    }

    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): MoreLessFragment = MoreLessFragment().withGame(bonus, OneXGamesType.MORE_LESS)
    }
}
