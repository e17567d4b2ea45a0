package org.melvorix.bet_constructor.impl.bets.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import app.navbar.RouterHolder
import constructorrepository.BelbeRaData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaBottomSheet
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetBottomSheetDialog
import org.welvavan.app.ApplicationLoader
import players.PlayerModel
import router.AppScreen

/**
 * The bet constructor: the players it offers, each put in the first or the second team, and its
 * bets, one picked; the make-bet buttons hold that bet in the constructor and open its sheet. The
 * picks stay with the fragment and are drawn again when its view is (after Back from a sheet).
 */
class BelbeRaFragment : Fragment() {

    private val component get() = (requireActivity().application as ApplicationLoader).couponFeature.component.betConstructor

    /** The team (0 first, 1 second) of each player put in one, by the player's id. */
    private val teams = mutableMapOf<Long, Int>()

    /** The bet picked; none at first. */
    private var bet: BetModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        viewLifecycleOwner.lifecycleScope.launch {
            val data = runCatching { component.belbeRaRepository().getData() }.getOrElse {
                if (it is CancellationException) throw it
                rows.addView(TextView(requireContext()).apply { setText(R.string.bet_constructor_not_loaded) })
                return@launch
            }
            data.players.forEach { rows.addView(playerRow(it)) }
            val buttons = listOf(
                button(R.string.bet_constructor_make_bet) { open(data, MakeBetBottomSheetDialog.Screen()) },
                button(R.string.bet_constructor_one_click) { open(data, BelbeRaBottomSheet.Screen()) },
            )
            rows.addView(RadioGroup(requireContext()).apply {
                data.bets.forEach { bet ->
                    addView(RadioButton(requireContext()).apply {
                        id = View.generateViewId()
                        text = getString(R.string.make_bet_title, bet.name, bet.coef.toString())
                        isChecked = bet == this@BelbeRaFragment.bet
                        setOnClickListener {
                            this@BelbeRaFragment.bet = bet
                            buttons.forEach { it.isEnabled = true }
                        }
                    })
                }
            })
            buttons.forEach(rows::addView)
        }
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    private fun playerRow(player: BelbeRaData.Player) = LinearLayout(requireContext()).apply {
        addView(TextView(requireContext()).apply { text = getString(R.string.bet_constructor_player, player.name, player.team) },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val toggles = TEAMS.mapIndexed { team, label ->
            ToggleButton(requireContext()).apply { textOn = getString(label); textOff = getString(label); isChecked = teams[player.id] == team }
        }
        toggles.forEachIndexed { team, toggle ->
            toggle.setOnClickListener {
                if (toggle.isChecked) teams[player.id] = team else teams.remove(player.id)
                toggles.forEachIndexed { other, it -> it.isChecked = teams[player.id] == other }
            }
            addView(toggle)
        }
    }

    /** A make-bet button, enabled once a bet is picked. */
    private fun button(label: Int, onClick: () -> Unit) = Button(requireContext()).apply {
        setText(label)
        isEnabled = bet != null
        setOnClickListener { onClick() }
    }

    /** Holds the players put in a team and the bet picked as the constructor's bet, and opens the make-bet sheet [screen]. */
    private fun open(data: BelbeRaData, screen: AppScreen) {
        val players = data.players.mapNotNull { player -> teams[player.id]?.let { PlayerModel(player.id, player.name, it) } }
        component.localDataSource.setBet(players, checkNotNull(bet), data.sportId)
        (requireActivity().application as RouterHolder).getRouter().navigateTo(screen)
    }

    private companion object {
        val TEAMS = listOf(R.string.bet_constructor_team_1, R.string.bet_constructor_team_2)
    }
}

/** The bet constructor on the app's router. */
class BelbeRaScreen : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = BelbeRaFragment()
}
