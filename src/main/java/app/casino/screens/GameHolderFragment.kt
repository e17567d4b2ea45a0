package app.casino.screens

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.activity.addCallback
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
import org.melvorix.ui_common.viewcomponents.dialogs.GameIsNotFinishedDialog
import org.melvorix.uikit.components.dialog.DialogFields

/**
 * The screen of one in-house casino game: it keeps in its arguments the game and the bonus it is
 * opened with, and shows the game's name and the bonus's description; a signed-in user marks the game
 * as a favourite here (a game card's favourite state, as GameCardView names it). Leaving it with a round
 * in play asks whether to continue or exit.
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
        askBeforeLeavingARound()
    }

    /**
     * Leaving the game while a round is in play asks first: continue stays in the game, exit ends the round's state
     * here and leaves the game; with no round in play, back leaves at once.
     */
    private fun askBeforeLeavingARound() {
        val games = (requireActivity().application as ApplicationLoader).applicationComponent.aggregatorComponent().gameDependencies.gameView()
        val dispatcher = requireActivity().onBackPressedDispatcher
        val back = dispatcher.addCallback(viewLifecycleOwner) {
            if (!games.isInGame()) {
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            } else if (!GameIsNotFinishedDialog.isDialogShowing) {
                GameIsNotFinishedDialog.isDialogShowing = true
                GameIsNotFinishedDialog.newInstance(
                    DialogFields(
                        title = getString(R.string.game_not_finished_title),
                        subtitle = getString(R.string.game_not_finished_text),
                        positiveButtonText = getString(R.string.game_not_finished_continue),
                        negativeButtonText = getString(R.string.game_not_finished_exit),
                        requestKey = GAME_NOT_FINISHED_KEY,
                    ),
                ).show(childFragmentManager, GAME_NOT_FINISHED_KEY)
            }
        }
        childFragmentManager.setFragmentResultListener(GAME_NOT_FINISHED_KEY, viewLifecycleOwner) { _, answer ->
            if (answer.containsKey(GameIsNotFinishedDialog.RESULT_KEY_EXIT)) {
                games.setGameFinished(true)
                back.isEnabled = false
                dispatcher.onBackPressed()
            }
        }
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
        private const val GAME_NOT_FINISHED_KEY = "game_not_finished"

        /** Gives this screen the game [gameType] and the [bonus] to play it with. */
        fun <T : GameHolderFragment> T.withGame(bonus: GameBonus, gameType: OneXGamesType): T = apply {
            arguments = bundleOf(ARG_BONUS to bonus, ARG_GAME_TYPE to gameType)
        }

        /** The screen of the game [gameType] with [bonus], for the games without a screen class of their own. */
        fun newInstance(bonus: GameBonus, gameType: OneXGamesType): GameHolderFragment =
            GameHolderFragment().withGame(bonus, gameType)
    }
}
