package org.galtalin.aggregator.impl.promo.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import models.PromoGift
import org.example.client.R
import org.galtalin.aggregator.api.navigation.GiftsChipType
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The casino's gifts page: the user's bonuses and free spins, a line each, under a title per kind. */
class AggregatorGiftsFragment : Fragment(R.layout.fragment_aggregator_gifts) {
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: AggregatorGiftsViewModel by viewModels { viewModelFactory }

    /** The kind of gifts the page opens on. */
    @Suppress("DEPRECATION")
    val chipType: GiftsChipType get() = requireArguments().getSerializable(ARG_CHIP) as GiftsChipType

    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state().observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            val message = ViewCompat.requireViewById<TextView>(view, R.id.aggregator_gifts_message)
            val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.aggregator_gifts_list)
            list.removeAllViews()
            message.text = when (state) {
                AggregatorGiftsViewModel.State.Loading -> getString(R.string.aggregator_gifts_loading)
                is AggregatorGiftsViewModel.State.Error -> state.message
                is AggregatorGiftsViewModel.State.Content -> {
                    state.bonuses?.let { section(list, R.string.aggregator_gifts_bonuses, it) }
                    state.freeSpins?.let { section(list, R.string.aggregator_gifts_free_spins, it) }
                    if (state.bonuses.orEmpty().isEmpty() && state.freeSpins.orEmpty().isEmpty()) getString(R.string.aggregator_gifts_empty) else ""
                }
            }
        }
    }

    private fun section(list: LinearLayout, title: Int, gifts: List<PromoGift>) {
        list.addView(TextView(list.context).apply { text = getString(title) })
        gifts.forEach { gift ->
            list.addView(TextView(list.context).apply { text = getString(R.string.aggregator_gift_line, gift.title, gift.amount, gift.status) })
        }
    }

    companion object {
        private const val ARG_CHIP = "GIFTS_CHIP"

        fun newInstance(chipType: GiftsChipType) = AggregatorGiftsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_CHIP, chipType) }
        }
    }
}
