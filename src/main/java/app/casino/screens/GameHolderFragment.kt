package app.casino.screens

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.melvorix.games_section.api.models.GameBonus

/**
 * The screen of one in-house casino game: it keeps in its arguments the game and the bonus it is
 * opened with, and shows the game's name and the bonus's description; a signed-in user marks the game
 * as a favourite here (a game card's favourite state, as GameCardView names it).
 */
open class GameHolderFragment : Fragment(R.layout.fragment_game_holder) {

    /** The bonus the game is played with; [GameBonus.empty] for a game played for money. */
    val bonus: GameBonus
        get() = BundleCompat.getSerializable(requireArguments(), ARG_BONUS, GameBonus::class.java) ?: GameBonus.empty()

    /** The game this screen plays. */
    val gameType: OneXGamesType
        get() = BundleCompat.getSerializable(requireArguments(), ARG_GAME_TYPE, OneXGamesType::class.java)
            ?: OneXGamesType.GAME_UNAVAILABLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.game_title).text =
            gameType.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        ViewCompat.requireViewById<TextView>(view, R.id.game_bonus).text = bonus.bonusDescription
        showFavorite(ViewCompat.requireViewById(view, R.id.game_favorite))
    }

    /** The favourite mark, for a signed-in user: it follows the user's favourite games and adds or takes out this one. */
    private fun showFavorite(favorite: CheckBox) {
        val app = (requireActivity().application as ApplicationLoader).applicationComponent as AppComponentImpl
        if (!app.userInteractor().isAuthorized()) return
        val games = app.aggregatorComponent().gameDependencies.gameView()
        val gameId = gameType.gameId
        favorite.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            games.getFavoritesStream().catch { }.collect { list -> favorite.isChecked = list.any { it.gameId == gameId } }
        }
        favorite.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching { if (favorite.isChecked) games.addFavorite(gameId) else games.removeFavorite(gameId) }
                    .onFailure { favorite.isChecked = !favorite.isChecked }
            }
        }
    }

    companion object {
        private const val ARG_BONUS = "bonus"
        private const val ARG_GAME_TYPE = "game_type"

        /** Gives this screen the game [gameType] and the [bonus] to play it with. */
        fun <T : GameHolderFragment> T.withGame(bonus: GameBonus, gameType: OneXGamesType): T = apply {
            arguments = bundleOf(ARG_BONUS to bonus, ARG_GAME_TYPE to gameType)
        }

        /** The screen of the game [gameType] with [bonus], for the games without a screen class of their own. */
        fun newInstance(bonus: GameBonus, gameType: OneXGamesType): GameHolderFragment =
            GameHolderFragment().withGame(bonus, gameType)
    }
}
