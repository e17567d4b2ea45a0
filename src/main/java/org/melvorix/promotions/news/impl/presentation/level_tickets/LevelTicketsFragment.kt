/*
 * Lists the user's tickets of one lottery. The fragment's arguments carry the lottery id and
 * title, and onAttach builds the view-model factory for that id from the news catalogue component.
 * onViewCreated then collects the view model's state and redraws the list on each value. The list
 * is filled with plain text views, one per ticket.
 */
package org.melvorix.promotions.news.impl.presentation.level_tickets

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

/** Opens the user's tickets of the lottery [lotteryId]. */
fun LevelTicketsScreen(lotteryId: Int, title: String = ""): FragmentScreen =
    FragmentScreen { LevelTicketsFragment.newInstance(lotteryId, title) }

/** The user's tickets of a lottery, one row each (number and level). */
class LevelTicketsFragment : Fragment(R.layout.fragment_level_tickets) {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LevelTicketsViewModel by lazy { ViewModelProvider(this, viewModelFactory)[LevelTicketsViewModel::class.java] }

    override fun onAttach(context: Context) {
        val component = NewsCatalogComponent.of(context)
        // Bundle.getInt gives 0 when the id is missing. The factory must be set here, before
        // viewModel is first read.
        LevelTicketsFragmentMembersInjector.injectViewModelFactory(this, component.levelTicketsViewModelFactory(requireArguments().getInt(ARG_LOTTERY_ID)))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty or missing title, which is what LevelTicketsScreen passes by default, falls
        // back to the lottery_tickets_title string.
        view.requireViewById<TextView>(R.id.level_tickets_title).text =
            requireArguments().getString(ARG_TITLE).orEmpty().ifEmpty { getString(R.string.lottery_tickets_title) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return. The
            // state flow then hands over its current state again, so the screen is redrawn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state().collect { show(view, it) }
            }
        }
    }

    private fun show(view: View, state: LevelTicketsViewModel.State) {
        val list = view.requireViewById<LinearLayout>(R.id.level_tickets_list)
        val message = view.requireViewById<TextView>(R.id.level_tickets_message)
        // Both the list and the message are cleared first, so each state is drawn from scratch and
        // Loading leaves the screen blank.
        list.removeAllViews()
        message.text = ""
        when (state) {
            is LevelTicketsViewModel.State.Content -> state.tickets.forEach {
                list.addView(TextView(view.context).apply { text = getString(R.string.lottery_ticket_row, it.number, it.level) })
            }
            LevelTicketsViewModel.State.Empty -> message.setText(R.string.lottery_no_tickets)
            is LevelTicketsViewModel.State.Error -> message.setText(R.string.data_retrieval_error)
            LevelTicketsViewModel.State.Loading -> Unit
        }
    }

    companion object {
        private const val ARG_LOTTERY_ID = "lottery_id"
        private const val ARG_TITLE = "title"

        fun newInstance(lotteryId: Int, title: String): LevelTicketsFragment =
            LevelTicketsFragment().apply { arguments = bundleOf(ARG_LOTTERY_ID to lotteryId, ARG_TITLE to title) }
    }
}
