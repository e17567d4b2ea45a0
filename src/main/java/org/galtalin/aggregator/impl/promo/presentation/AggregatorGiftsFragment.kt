/*
 * Draws the gifts page from the view model's state, rebuilding its list of gift lines on every new
 * state, and wires each bonus line's buttons back to the view model. The games and providers of a
 * chosen bonus go into one recycler view through two paged adapters joined in order, games first.
 * A single job holds their two collections, so choosing another bonus stops the previous listing
 * before the new one starts.
 */
package org.galtalin.aggregator.impl.promo.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import darktheme.DarkThemeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import models.PromoGift
import org.example.client.R
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.GiftsChipType
import org.galtalin.aggregator.impl.promo.data.models.AggregatorProduct
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The casino's gifts page: how many bonuses and free spins the user has, and each, a line each under a title per
 * kind; a bonus's line takes it, turns it down (the back end's refusal shown above) or lists its games and their
 * providers below.
 */
class AggregatorGiftsFragment : Fragment(R.layout.fragment_aggregator_gifts) {
    /**
     * Must be set before viewModel is first read, since the viewModels delegate reads it lazily.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: AggregatorGiftsViewModel by viewModels { viewModelFactory }

    /** The listing of the pages of the bonus whose games are shown. */
    private var bonusPages: Job? = null

    /** The kind of gifts the page opens on. */
    @Suppress("DEPRECATION")
    val chipType: GiftsChipType get() = requireArguments().getSerializable(ARG_CHIP) as GiftsChipType

    override fun onAttach(context: Context) {
        // Injection runs before anything reads viewModel in onViewCreated.
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters live as long as this view and are passed to every bonus line's games
        // button.
        val games = NamesAdapter<Game> { it.name }
        val products = NamesAdapter<AggregatorProduct> { it.name }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.aggregator_gift_games).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(games, products)
        }
        // Collected only while the fragment is at least started.
        viewModel.state().observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            val message = ViewCompat.requireViewById<TextView>(view, R.id.aggregator_gifts_message)
            val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.aggregator_gifts_list)
            // Every state starts from an empty list, so lines from the previous state never
            // remain.
            list.removeAllViews()
            message.text = when (state) {
                AggregatorGiftsViewModel.State.Loading -> getString(R.string.aggregator_gifts_loading)
                is AggregatorGiftsViewModel.State.Error -> state.message
                is AggregatorGiftsViewModel.State.Content -> {
                    // These counts cover the whole account, not only the kinds the chip shows.
                    ViewCompat.requireViewById<TextView>(view, R.id.aggregator_gifts_counts).text =
                        getString(R.string.aggregator_gifts_counts, state.bonusesCount, state.freeSpinsCount)
                    state.bonuses?.let { section(list, R.string.aggregator_gifts_bonuses, it) { gift -> bonusActions(gift, games, products) } }
                    // Free-spin lines get no buttons.
                    state.freeSpins?.let { section(list, R.string.aggregator_gifts_free_spins, it) { emptyList() } }
                    // A refusal from the back end wins. Otherwise the empty text shows when
                    // neither kind has lines, with a hidden kind counting as empty; for example,
                    // bonuses null and freeSpins empty shows it.
                    state.refusal ?: if (state.bonuses.orEmpty().isEmpty() && state.freeSpins.orEmpty().isEmpty()) getString(R.string.aggregator_gifts_empty) else ""
                }
            }
        }
    }

    /** A gift's line, tagged with its id, and its [actions]. */
    private fun section(list: LinearLayout, title: Int, gifts: List<PromoGift>, actions: (PromoGift) -> List<Button>) {
        // A title comes first, then one horizontal row per gift.
        list.addView(TextView(list.context).apply { text = getString(title) })
        gifts.forEach { gift ->
            list.addView(LinearLayout(list.context).apply {
                tag = gift.id
                addView(TextView(context).apply { text = getString(R.string.aggregator_gift_line, gift.title, gift.amount, gift.status) })
                // The buttons follow the gift's text in the same row.
                actions(gift).forEach(::addView)
            })
        }
    }

    /** Take and turn down the bonus, and list its games and their providers. */
    private fun bonusActions(gift: PromoGift, games: NamesAdapter<Game>, products: NamesAdapter<AggregatorProduct>): List<Button> {
        fun button(text: Int, onClick: () -> Unit) = Button(requireContext()).apply { setText(text); setOnClickListener { onClick() } }
        return listOf(
            button(R.string.aggregator_gift_activate) { viewModel.setStatus(gift.id, StatusBonus.ACTIVE) },
            button(R.string.aggregator_gift_refuse) { viewModel.setStatus(gift.id, StatusBonus.REFUSED) },
            button(R.string.aggregator_gift_games) {
                // Stops the last bonus's collections so that its pages no longer feed the shared
                // adapters.
                bonusPages?.cancel()
                // Read at tap time, so a theme change takes effect only on the next tap.
                val nightMode = (requireActivity().application as DarkThemeProvider).isDarkTheme()
                // Tied to the view's lifecycle, so the collections end when the view is destroyed.
                bonusPages = viewLifecycleOwner.lifecycleScope.launch {
                    // Games and providers are collected side by side, and collectLatest drops an
                    // older page stream when a newer one arrives.
                    launch { viewModel.bonusGames(gift.id).collectLatest(games::submitData) }
                    launch { viewModel.bonusProducts(gift.id, nightMode).collectLatest(products::submitData) }
                }
            },
        )
    }

    /** A line of text per item, by pages. */
    private class NamesAdapter<T : Any>(private val name: (T) -> String) : PagingDataAdapter<T, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<T>() {
            /**
             * Items match only when they are equal, for identity and for content alike.
             */
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
    ) {
        // Each row is a bare TextView.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        // A null item leaves the line without text.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position)?.let(name)
        }
    }

    companion object {
        private const val ARG_CHIP = "GIFTS_CHIP"

        /**
         * The chip type goes into the arguments, where chipType reads it back. A fragment made
         * without arguments fails there on requireArguments.
         */
        fun newInstance(chipType: GiftsChipType) = AggregatorGiftsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_CHIP, chipType) }
        }
    }
}
