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
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.example.client.R
import telvolor.game.api.TelvoLorGameView
import org.melvorix.games_section.api.models.GameBonus
import org.welvavan.app.ApplicationLoader
import telvolor.di.DaggerTelvoLorComponent
import telvolor.di.TelvoLorComponent
import telvolor.di.TelvoLorModule

/**
 * The telvo lor (Book of Ra) game screen: it holds the bonus it is opened with, the stake chosen
 * and the reels. It loads the game from the games list (its name; it can be played only when it
 * is enabled and not under maintenance).
 */
class TelvoLorFragment : GameHolderFragment() {

    /** The game's graph, made when the screen attaches. */
    lateinit var component: TelvoLorComponent
    lateinit var gameConfig: GameConfig
    lateinit var gameView: TelvoLorGameView
    lateinit var gamesService: String

    /** The reels, once the screen is shown. */
    val game: TelvoLorGameFragment? get() = childFragmentManager.findFragmentByTag(GAME_TAG) as? TelvoLorGameFragment

    override fun onAttach(context: Context) {
        val app = context.applicationContext as ApplicationLoader
        component = DaggerTelvoLorComponent.factory().create(app.applicationComponent.aggregatorComponent().gameDependencies, TelvoLorModule())
        component.injectHolderFragment(this)
        super.onAttach(context)
        gameView.setLuckyWheelBonus(bonus)
        gameView.setGameId(gameType.gameId)
        gameView.setConfig(gameConfig)
        gameView.setLoaded(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val game = runCatching { gameView.getGpResult(gameType.gameId, gamesService) }.getOrNull()
            if (game != null && game.id == gameType.gameId) {
                ViewCompat.requireViewById<TextView>(view, R.id.game_title).text = game.name
                gameView.setPlayAllowed(game.isEnabled && !game.maintenance)
            } else {
                gameView.setPlayAllowed(false)
            }
            gameView.setLoaded(true)
        }
        if (game == null) {
            val container = FrameLayout(requireContext()).apply { id = View.generateViewId() }
            (view as ViewGroup).addView(container)
            childFragmentManager.beginTransaction().add(container.id, TelvoLorGameFragment(), GAME_TAG).commit()
        }
    }

    /** Chooses the stake of the next spins. */
    fun setBetSum(betSum: Double) = gameView.setBetSum(betSum)

    companion object {
        private const val GAME_TAG = "telvo_lor_game"

        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): TelvoLorFragment = TelvoLorFragment().withGame(bonus, OneXGamesType.BOOK_OF_RA)
    }
}
