/*
 * Lists the top championships of one section page's live or line feed in the shared
 * `fragment_cyber_page` layout. The layout has a title chosen by the feed, a message line for
 * loading, empty or error, and a LinearLayout that gets one TextView per championship. The page
 * and the feed come from arguments that `newInstance` writes as the page id and the enum name.
 * `onAttach` hands both to injection before `super.onAttach`, which is what gives the view model
 * its parameters. Every state rebuilds the list from scratch.
 */
package org.melvorix.cyber.section.impl.topchamps.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A cyber section's top championships of the live or line feed, a row each: name, sport and games count. */
class CyberTopChampsFragment : Fragment(R.layout.fragment_cyber_page) {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: CyberTopChampsViewModel by viewModels { viewModelFactory }

    /**
     * Read from the arguments on each access; `valueOf` throws for an unknown name, and the name
     * round-trips because `newInstance` stores `feedKind.name`.
     */
    private val feedKind get() = FeedKind.valueOf(requireArguments().getString(ARG_FEED)!!)

    override fun onAttach(context: Context) {
        // An unknown page id falls back to `CyberGamesPage.Real`.
        val page = CyberGamesPage.byId(requireArguments().getInt(ARG_PAGE)) ?: CyberGamesPage.Real
        StatsComponent.from(context).inject(this, page, feedKind)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.cyber_page_title)
            .setText(if (feedKind == FeedKind.LIVE) R.string.cyber_top_champs_live else R.string.cyber_top_champs_line)
        val message = view.requireViewById<TextView>(R.id.cyber_page_message)
        val list = view.requireViewById<LinearLayout>(R.id.cyber_page_list)
        // Collected in the view lifecycle scope without `repeatOnLifecycle`, so updates continue
        // while stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                list.removeAllViews()
                // The Champs state clears the message and leaves only the rows.
                message.text = when (state) {
                    CyberTopChampsViewModel.State.Loading -> getString(R.string.cyber_page_loading)
                    CyberTopChampsViewModel.State.Empty -> getString(R.string.cyber_top_champs_empty)
                    CyberTopChampsViewModel.State.Error -> getString(R.string.data_retrieval_error)
                    is CyberTopChampsViewModel.State.Champs -> ""
                }
                (state as? CyberTopChampsViewModel.State.Champs)?.champs?.forEach { champ ->
                    list.addView(TextView(requireContext()).apply {
                        // Formats the name, the sport name and the games count into one row
                        // string.
                        text = getString(R.string.cyber_top_champ_row, champ.name, champ.sportName, champ.gamesCount)
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys shared by `newInstance` and the readers above.
         */
        private const val ARG_PAGE = "page"
        private const val ARG_FEED = "feed"

        /** The top championships screen of section [page]'s [feedKind] feed. */
        fun newInstance(page: CyberGamesPage, feedKind: FeedKind) =
            CyberTopChampsFragment().apply { arguments = bundleOf(ARG_PAGE to page.id, ARG_FEED to feedKind.name) }
    }
}
