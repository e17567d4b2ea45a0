package org.galtalin.aggregator.impl.tvbet.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import router.AppScreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The TV-Bet jackpot screen: the jackpot's amount on its plate and the table of its latest wins,
 * loaded from the casino graph's jackpot repository; a failed load shows the error text instead.
 */
class TvBetJackpotTableFragment : Fragment(R.layout.fragment_tv_bet_result) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TvBetJackpotTableFragmentViewBinding(view)
        val repository = aggregatorComponent().tvBetJackpotRepository
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.getTvBetJackpotInfo(JACKPOT_CURRENCY) }
                .onSuccess { info ->
                    binding.jackpot.setAmount(money(info.amount, info.currency))
                    val dates = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    info.wins.forEach { win ->
                        binding.wins.addView(TextView(requireContext()).apply {
                            text = "${dates.format(Date(win.date * 1000))}  ${money(win.amount, info.currency)}"
                        })
                    }
                }
                .onFailure {
                    if (it is CancellationException) throw it
                    binding.wins.addView(TextView(requireContext()).apply { setText(R.string.tv_bet_jackpot_error) })
                }
        }
    }

    private fun money(amount: Double, currency: String) = String.format(Locale.US, "%,.2f %s", amount, currency)

    private companion object {
        /** The jackpot's own currency: the back end keeps its wins in euros. */
        const val JACKPOT_CURRENCY = "EUR"
    }
}

/** The TV-Bet jackpot screen on the app's router; a guest may open it. */
class TvBetJackpotScreen : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: androidx.fragment.app.FragmentFactory): Fragment = TvBetJackpotTableFragment()
}
