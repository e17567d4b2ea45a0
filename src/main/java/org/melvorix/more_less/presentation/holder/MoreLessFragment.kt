package org.melvorix.more_less.presentation.holder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.more_less.data.MoreLessChoice
import org.melvorix.more_less.di.moreLessComponent
import promocodes.PromoCodeInfo

/**
 * The more less game screen: it holds the bonus it is opened with and the game's view model. It shows the number
 * and the balance, a stake to type and a button per choice with what a win on it pays, and the last round's
 * outcome (or the refusal's reason).
 */
class MoreLessFragment : GameHolderFragment() {

    /** Makes [viewModel]; set by the game's graph when the screen attaches. */
    lateinit var factory: PromoCodeInfo.Factory

    /** The game: the number shown, the choices' coefficients and the rounds played. */
    val viewModel: PromoCodeInfo by viewModels { factory }

    override fun onAttach(context: Context) {
        moreLessComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val game = LayoutInflater.from(view.context).inflate(R.layout.fragment_more_less, view as ViewGroup, false)
        view.addView(game)
        val stake = ViewCompat.requireViewById<EditText>(game, R.id.more_less_stake)
        val buttons = mapOf(MoreLessChoice.MORE to R.id.more_less_more, MoreLessChoice.LESS to R.id.more_less_less)
            .mapValues { (choice, id) ->
                ViewCompat.requireViewById<Button>(game, id).apply {
                    setOnClickListener { viewModel.play(choice, stake.text.toString().toDoubleOrNull() ?: 0.0) }
                }
            }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getState().collect { state ->
                val table = state.table ?: return@collect
                ViewCompat.requireViewById<TextView>(game, R.id.more_less_number).text = getString(R.string.more_less_number, table.number, table.balance)
                buttons.forEach { (choice, button) ->
                    button.text = getString(if (choice == MoreLessChoice.MORE) R.string.more_less_more else R.string.more_less_less, table.coefficients.getValue(choice))
                }
                ViewCompat.requireViewById<TextView>(game, R.id.more_less_result).text = state.error
                    ?: state.lastRound?.let { getString(R.string.more_less_round, it.number, it.previous, it.winSum) }.orEmpty()
            }
        }
    }

    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): MoreLessFragment = MoreLessFragment().withGame(bonus, OneXGamesType.MORE_LESS)
    }
}
