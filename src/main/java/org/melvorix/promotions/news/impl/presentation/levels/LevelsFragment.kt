/*
 * Draws a lottery's page from LevelsViewModel's state. onAttach builds the factory from the
 * lottery id and title in the arguments, and onViewCreated wires the all-tickets link and collects
 * the state. show clears the three lists and refills them for each state. Level rows call back
 * into the view model with the tapped level's id, while ticket and winner rows only show text.
 */
package org.melvorix.promotions.news.impl.presentation.levels

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.promotions.news.impl.di.NewsCatalogComponent

/** Opens the levels of the lottery [lotteryId] titled [title]. */
fun LevelsScreen(lotteryId: Int, title: String): FragmentScreen = FragmentScreen { LevelsFragment.newInstance(lotteryId, title) }

/**
 * A lottery's page: the levels on which the user holds tickets (a level tapped lists its tickets), the lottery's
 * winners, and a link to the user's whole ticket list.
 */
class LevelsFragment : Fragment(R.layout.fragment_lottery_levels) {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LevelsViewModel by lazy { ViewModelProvider(this, viewModelFactory)[LevelsViewModel::class.java] }

    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        // The id defaults to 0 and the title to an empty string when an argument is missing. The
        // context is passed along for the view model's resource manager.
        viewModelFactory = NewsCatalogComponent.of(context)
            .levelsViewModelFactory(arguments.getInt(ARG_LOTTERY_ID), arguments.getString(ARG_TITLE).orEmpty(), context)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.lottery_all_tickets).setOnClickListener { viewModel.onAllTicketsClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while STARTED. On return, the state flow gives its current value
                // again and the page is redrawn.
                viewModel.state().collect { show(view, it) }
            }
        }
    }

    private fun show(view: View, state: LevelsViewModel.State) {
        val title = view.requireViewById<TextView>(R.id.lottery_title)
        val message = view.requireViewById<TextView>(R.id.lottery_message)
        val levels = view.requireViewById<LinearLayout>(R.id.lottery_levels)
        val tickets = view.requireViewById<LinearLayout>(R.id.lottery_level_tickets)
        val winners = view.requireViewById<LinearLayout>(R.id.lottery_winners)
        // Rows from the previous state are removed first, so each state replaces the lists rather
        // than adding to them.
        listOf(levels, tickets, winners).forEach(LinearLayout::removeAllViews)
        message.text = ""
        when (state) {
            is LevelsViewModel.State.Content -> {
                title.text = state.title
                state.levels.forEach { level ->
                    levels.addView(row(view, getString(R.string.lottery_level_row, level.id, level.ticketsCount)) { viewModel.onLevelClicked(level.id) })
                }
                state.levelTickets.forEach { tickets.addView(row(view, getString(R.string.lottery_ticket_row, it.number, it.level))) }
                state.winners.forEach { winners.addView(row(view, getString(R.string.lottery_winner_row, it.number, it.level, it.prize))) }
            }
            is LevelsViewModel.State.Empty -> {
                title.text = state.title
                message.setText(state.config.messageRes)
            }
            is LevelsViewModel.State.Error -> message.setText(state.config.messageRes)
            LevelsViewModel.State.Loading -> Unit
        }
    }

    /**
     * Without a click action no listener is set, so ticket and winner rows are plain text.
     */
    private fun row(view: View, text: String, click: (() -> Unit)? = null) = TextView(view.context).apply {
        this.text = text
        click?.let { setOnClickListener { it() } }
    }

    companion object {
        private const val ARG_LOTTERY_ID = "lottery_id"
        private const val ARG_TITLE = "title"

        fun newInstance(lotteryId: Int, title: String): LevelsFragment =
            LevelsFragment().apply { arguments = bundleOf(ARG_LOTTERY_ID to lotteryId, ARG_TITLE to title) }
    }
}
