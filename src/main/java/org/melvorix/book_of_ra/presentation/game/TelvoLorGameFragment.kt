package org.melvorix.book_of_ra.presentation.game

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import games.model.GameCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment
import telvolor.domain.interactor.TelvoLorGameInteractor
import telvolor.domain.repository.TelvoLorSpinResult
import telvolor.statistics.TelvoLorStatisticsSource

/** The Book of Ra reels inside the game's screen: a spin on the stake typed shows the symbols and the win, or why it was refused. */
class TelvoLorGameFragment : Fragment(R.layout.fragment_telvo_lor_game) {

    lateinit var interactor: TelvoLorGameInteractor
    lateinit var statistics: TelvoLorStatisticsSource

    private val error = MutableStateFlow<String?>(null)

    override fun onAttach(context: Context) {
        (requireParentFragment() as TelvoLorFragment).component.injectGameFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val win = ViewCompat.requireViewById<TextView>(view, R.id.telvo_lor_win)
        viewLifecycleOwner.lifecycleScope.launch {
            interactor.getLastSpin().collect { spin ->
                spin ?: return@collect
                ViewCompat.requireViewById<TextView>(view, R.id.telvo_lor_reels).text =
                    spin.reels.first().indices.joinToString("\n") { row -> spin.reels.joinToString(" ") { it[row].toString() } }
                win.text = spin.winSum.toString()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { error.collect { refusal -> if (refusal != null) win.text = refusal } }
        // the stake typed is the stake of the spin
        ViewCompat.requireViewById<Button>(view, R.id.telvo_lor_spin).setOnClickListener {
            (requireParentFragment() as TelvoLorFragment).setBetSum(ViewCompat.requireViewById<EditText>(view, R.id.telvo_lor_stake).text.toString().toDoubleOrNull() ?: 0.0)
            spin()
        }
    }

    /** The last spin, null before the first. */
    fun getLastSpin(): StateFlow<TelvoLorSpinResult?> = interactor.getLastSpin()

    /** Why the last spin was refused, null when it was played. */
    fun getError(): StateFlow<String?> = error

    /** Spins the reels on the stake or bonus chosen on the game's screen; refused while the game isn't playable. */
    fun spin() {
        val gameView = (requireParentFragment() as TelvoLorFragment).gameView
        if (!gameView.isReady()) {
            error.value = if (gameView.isShowProgress()) "The game is loading" else "The game is unavailable"
            return
        }
        lifecycleScope.launch {
            try {
                val betSum = gameView.getCurrentBet()
                // the round is in play from its start until its result is shown
                gameView.setCommand(GameCommand.Start(betSum))
                val result = interactor.spin()
                statistics.record(betSum, result.winSum)
                error.value = null
                gameView.setCommand(GameCommand.ShowResult(result.winSum))
            } catch (failure: Exception) {
                error.value = failure.message
                gameView.setCommand(GameCommand.Reset)
            }
        }
    }
}
