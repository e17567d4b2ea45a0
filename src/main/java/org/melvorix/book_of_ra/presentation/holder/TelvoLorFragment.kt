package org.melvorix.book_of_ra.presentation.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import games.model.GameConfig
import org.melvorix.book_of_ra.presentation.game.TelvoLorGameFragment
import org.melvorix.core.data.data_source.CoreDataSource
import org.melvorix.games_section.api.models.GameBonus
import org.welvavan.app.ApplicationLoader
import telvolor.di.DaggerTelvoLorComponent
import telvolor.di.TelvoLorComponent
import telvolor.di.TelvoLorModule

/** The telvo lor (Book of Ra) game screen: it holds the bonus it is opened with, the stake chosen and the reels. */
class TelvoLorFragment : GameHolderFragment() {

    /** The game's graph, made when the screen attaches. */
    lateinit var component: TelvoLorComponent
    lateinit var gameConfig: GameConfig
    lateinit var coreDataSource: CoreDataSource

    /** The reels, once the screen is shown. */
    val game: TelvoLorGameFragment? get() = childFragmentManager.findFragmentByTag(GAME_TAG) as? TelvoLorGameFragment

    override fun onAttach(context: Context) {
        val app = context.applicationContext as ApplicationLoader
        component = DaggerTelvoLorComponent.factory().create(app.applicationComponent.aggregatorComponent().gameDependencies, TelvoLorModule())
        component.injectHolderFragment(this)
        coreDataSource.setLuckyWheelBonus(bonus)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (game == null) {
            val container = FrameLayout(requireContext()).apply { id = View.generateViewId() }
            (view as ViewGroup).addView(container)
            childFragmentManager.beginTransaction().add(container.id, TelvoLorGameFragment(), GAME_TAG).commit()
        }
    }

    /** Chooses the stake of the next spins. */
    fun setBetSum(betSum: Double) = coreDataSource.setBetSum(betSum)

    companion object {
        private const val GAME_TAG = "telvo_lor_game"

        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): TelvoLorFragment = TelvoLorFragment().withGame(bonus, OneXGamesType.BOOK_OF_RA)
    }
}
