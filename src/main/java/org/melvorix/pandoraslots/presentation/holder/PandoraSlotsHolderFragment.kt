package org.melvorix.pandoraslots.presentation.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.pandoraslots.data.PandoraSlotsRemoteDataSource
import org.melvorix.pandoraslots.data.PandoraSlotsSpinResult
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum
import org.melvorix.pandoraslots.presentation.views.PandoraSlotsDrawables
import org.welvavan.app.ApplicationLoader

/**
 * The pandora slots game screen: it holds the bonus it is opened with, and the reels' symbols and
 * paytable. Spin plays a round on the stake typed (or a free spin of the bonus) through the back
 * end; the reels show its symbols row by row, the paying rows in their selected pictures, and the
 * win (or the refusal's reason) below.
 */
class PandoraSlotsHolderFragment : GameHolderFragment() {

    /** The reels' symbol pictures and the paytable. */
    val slotsDrawables: PandoraSlotsDrawables by lazy { PandoraSlotsDrawables(requireContext()) }

    /** What the reels' line [symbols] pays, times the bet. */
    fun linePayout(symbols: IntArray): Double = slotsDrawables.slotCombinations.coefficientOf(symbols.toList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val game = LayoutInflater.from(view.context).inflate(R.layout.fragment_pandora_slots, view as ViewGroup, false)
        view.addView(game)
        val dependencies = (requireContext().applicationContext as ApplicationLoader).applicationComponent.aggregatorComponent().gameDependencies
        val remoteDataSource = PandoraSlotsRemoteDataSource(dependencies.serviceGenerator(), dependencies.tokenRefresher(), dependencies.requestParamsDataSource())
        val win = ViewCompat.requireViewById<TextView>(game, R.id.pandora_slots_win)
        ViewCompat.requireViewById<Button>(game, R.id.pandora_slots_spin).setOnClickListener { spinButton ->
            val betSum = ViewCompat.requireViewById<EditText>(game, R.id.pandora_slots_stake).text.toString().toDoubleOrNull() ?: 0.0
            spinButton.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val balance = dependencies.getActiveBalanceUseCase()()
                    val spin = remoteDataSource.spin(betSum, balance.id, bonus.bonusId)
                    showReels(ViewCompat.requireViewById(game, R.id.pandora_slots_reels), spin)
                    win.text = spin.winSum.toString()
                } catch (failure: Exception) {
                    win.text = failure.message
                } finally {
                    spinButton.isEnabled = true
                }
            }
        }
    }

    /** Draws the spin's rows of symbols, each symbol named for accessibility; a paying row in the selected pictures. */
    private fun showReels(reels: LinearLayout, spin: PandoraSlotsSpinResult) {
        val rows = spin.combination.map { it.toIntArray() }.toTypedArray()
        val drawables = slotsDrawables.getCombinationDrawables(rows)
        val paying = spin.winLines.orEmpty().map { it.line }.toSet()
        reels.removeAllViews()
        rows.forEachIndexed { index, row ->
            val line = LinearLayout(reels.context)
            row.take(drawables[index].size).forEachIndexed { reel, symbol ->
                line.addView(ImageView(reels.context).apply {
                    setImageDrawable(if (index in paying) slotsDrawables.getSelectedIconDrawables()[symbol] else drawables[index][reel])
                    contentDescription = PandoraSlotsSlotItemEnum.entries.first { it.value == symbol }.name
                })
            }
            reels.addView(line)
        }
    }

    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): PandoraSlotsHolderFragment = PandoraSlotsHolderFragment().withGame(bonus, OneXGamesType.PANDORA_SLOTS)
    }
}
