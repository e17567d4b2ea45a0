/*
 * Shows the virtual-games page in the shared `fragment_cyber_page` layout and rebuilds its tabs
 * and rows on every state. Each category becomes a tab that calls `select`; the shown category's
 * model fills three sections (disciplines, top championships, live games), and each of them is a
 * Result. A failed section shows an error row while the other sections still show. Tapping the
 * message retries only while the state is Error.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The virtual games' page: a tab per category, then the shown category's disciplines, its top live
 * championships and its live games under their championship; a part that can't be loaded says so.
 */
class VirtualGameCategoryFragment : Fragment(R.layout.fragment_cyber_page) {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy: the factory is read on first access, so it must already have been injected in
     * `onAttach`.
     */
    val viewModel: VirtualGameCategoryViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`.
        StatsComponent.from(context).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.cyber_page_title).setText(R.string.virtual_games_title)
        val tabs = view.requireViewById<LinearLayout>(R.id.cyber_page_tabs)
        val message = view.requireViewById<TextView>(R.id.cyber_page_message)
        val list = view.requireViewById<LinearLayout>(R.id.cyber_page_list)
        // Appends one plain TextView row to the list.
        fun row(text: String) = list.addView(TextView(requireContext()).apply { this.text = text })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                tabs.removeAllViews()
                list.removeAllViews()
                message.text = when (state) {
                    VirtualGameCategoryViewModel.State.Loading -> getString(R.string.cyber_page_loading)
                    VirtualGameCategoryViewModel.State.Empty -> getString(R.string.virtual_games_empty)
                    VirtualGameCategoryViewModel.State.Error -> getString(R.string.data_retrieval_error)
                    is VirtualGameCategoryViewModel.State.Page -> if (state.model == null) getString(R.string.cyber_page_loading) else ""
                }
                // Reads the state at tap time rather than the collected one, so a tap after the
                // page has loaded does nothing.
                message.setOnClickListener { if (viewModel.uiState.value == VirtualGameCategoryViewModel.State.Error) viewModel.load() }
                // Only a Page has tabs and rows; the other states keep just the message.
                val page = state as? VirtualGameCategoryViewModel.State.Page ?: return@collect
                page.categories.forEach { category ->
                    tabs.addView(TextView(requireContext()).apply {
                        text = category.name.orEmpty()
                        // Data-class equality marks the tab of the shown category.
                        isSelected = category == page.selected
                        setOnClickListener { viewModel.select(category.id) }
                    })
                }
                // Until the stream first emits, the tabs show but the rows don't, and the message
                // says loading.
                val model = page.model ?: return@collect
                row(getString(R.string.virtual_games_disciplines))
                // A failed Result shows a single error row in place of the disciplines.
                model.top.fold({ sports -> sports.forEach { row(it.sport.name) } }, { row(getString(R.string.data_retrieval_error)) })
                row(getString(R.string.virtual_games_top_champs))
                model.topChamps.fold(
                    { champs -> champs.forEach { row(getString(R.string.cyber_top_champ_row, it.name, it.sportName, it.gamesCount)) } },
                    { row(getString(R.string.data_retrieval_error)) },
                )
                row(getString(R.string.virtual_games_live))
                model.liveTop.fold({ champs ->
                    champs.forEach { champ ->
                        row(getString(R.string.virtual_games_live_champ, champ.sportName, champ.champName))
                        // `trim` drops the trailing space when the score is empty: "A - B "
                        // becomes "A - B".
                        champ.games.forEach { game -> row("${game.teamOne} - ${game.teamTwo} ${game.score}".trim()) }
                    }
                }, { row(getString(R.string.data_retrieval_error)) })
            }
        }
    }
}
