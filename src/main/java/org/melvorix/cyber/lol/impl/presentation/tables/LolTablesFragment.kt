/*
 * Shows a LoL game's hero and team tables, with the game's statistic list under them, over the
 * game's background image, and builds every view in code. The fragment comes from newInstance,
 * which stores the game id that onAttach passes to the injector. The factory set there backs the
 * view model, which is created lazily. onViewCreated collects the view model's background and
 * screen state while the view is at least started. Each state goes through show, which clears and
 * rebuilds the rows using row for tables and describe for other items.
 */
package org.melvorix.cyber.lol.impl.presentation.tables

import androidx.constraintlayout.widget.ConstraintLayout
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundBinder
import org.melvorix.ui_common.viewcomponents.imageview.TopCropImageView
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import additionalinfomodel.AdditionalInfoItem
import banspicks.BansPicksItem
import bestheroes.BestHeroesItem
import calnovex.CalnoVexInfoItemUiModel
import calnovex.CalnoVexTableUiModel
import compareteamsmodel.CompareTeamsHeaderItem
import compareteamsmodel.CompareTeamsItem
import composition.CompositionItem
import gamelog.GameLogItem
import graphs.GraphsItem
import headers.HeaderItem
import lastmatches.LastMatchesFooterItem
import minimap.MiniMapItem
import previousmaps.PreviousMapsItem
import recycler.DiffableItem
import tabsmodel.TabsItem
import teamstat.RedBlueStatItem
import teamstat.TeamStatItem
import calnovex.TableItemUiModel
import calnovex.TableParams
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A LoL game's hero and team tables over the game's background: a block a side (team header, then a row a hero), the empty text or the error with a retry. */
class LolTablesFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first read through viewModelFactory, so nothing may read it before
     * onAttach has injected.
     */
    val viewModel: LolTablesViewModel by viewModels { viewModelFactory }

    /** The tables' rows, one horizontal row of cells a table. */
    lateinit var tablesView: LinearLayout
        private set

    /** The game's statistic list under the tables: a line an item (a table's rows for a table). */
    lateinit var statisticView: LinearLayout
        private set

    /** The empty or error text. */
    lateinit var messageView: TextView
        private set

    /**
     * Visible only in the Error state, as show sets it.
     */
    private lateinit var retryButton: Button

    /** The game's background image, behind the tables. */
    lateinit var backgroundView: TopCropImageView
        private set

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before viewModel is first
        // read; requireArguments throws when the fragment has no arguments, which newInstance
        // supplies.
        StatsComponent.from(context).inject(this, requireArguments().getLong(ARG_GAME_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Both lists stack rows vertically; show empties and refills them on each state.
        tablesView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        statisticView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        messageView = TextView(context).apply { setTextColor(Color.WHITE) }
        retryButton = Button(context).apply {
            setText(R.string.line_up_retry)
            // Reloads through the view model, which goes back to Loading and then to a new state
            // that show renders.
            setOnClickListener { viewModel.load() }
        }
        backgroundView = TopCropImageView(context)
        // Message, retry, tables and statistic list share one scrolling column in that order; show
        // hides what a state does not use.
        val scroll = ScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(messageView)
                addView(retryButton)
                addView(tablesView)
                addView(statisticView)
            })
        }
        // The root must be a ConstraintLayout because onViewCreated casts the view to one for the
        // background binder; the image is added first, so the scroll is drawn over it.
        return ConstraintLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(backgroundView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(scroll, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return, so no update reaches a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs in its own child coroutine because collect does not return while the flow
                // is active; inline, it would keep the state collector below from starting. Each
                // emission makes a new binder.
                launch { viewModel.observeBackground().collect { CyberGameBackgroundBinder().bindBackground(backgroundView, view as ConstraintLayout, it) } }
                viewModel.uiState.collect(::show)
            }
        }
    }

    private fun show(state: LolTablesUiState) {
        // Every state sets both the button and the text, so leaving Error hides the button and
        // clears the message.
        retryButton.visibility = if (state is LolTablesUiState.Error) View.VISIBLE else View.GONE
        messageView.text = when (state) {
            LolTablesUiState.Empty -> getString(R.string.synthetic_statistic_empty)
            LolTablesUiState.Error -> getString(R.string.data_retrieval_error)
            else -> ""
        }
        // Both lists are emptied on every state, so a new Content replaces the rows instead of
        // adding to them, and Loading, Empty and Error show no rows.
        tablesView.removeAllViews()
        statisticView.removeAllViews()
        if (state !is LolTablesUiState.Content) return
        // A CalnoVexInfoItemUiModel adds one row per table it holds; any other item adds one white
        // line from describe, and an item that describe maps to null adds nothing.
        state.statistic.forEach { item ->
            if (item is CalnoVexInfoItemUiModel) item.stats.forEach { statisticView.addView(row(it)) }
            else describe(item)?.let { text -> statisticView.addView(TextView(requireContext()).apply { this.text = text; setTextColor(Color.WHITE) }) }
        }
        // Integer division: a size_100 of 100 px gives a gap of 12 px.
        val gap = resources.getDimensionPixelSize(R.dimen.size_100) / 8
        // The gap goes above the first row of a block with extraMarginTop, which the view model
        // sets on each block after the first, so only the space between sides grows.
        state.blocks.forEach { block ->
            block.stats.forEachIndexed { index, table ->
                tablesView.addView(row(table), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { if (index == 0 && block.extraMarginTop) topMargin = gap })
            }
        }
    }

    /** An item of the statistic list as a line; null for the video's place (the video is the game screen's). */
    private fun describe(item: DiffableItem): String? = when (item) {
        is HeaderItem -> if (item.titleRes != 0) getString(item.titleRes) else item.title
        is TeamStatItem -> "${item.teamName} ${item.kills}/${item.deaths}/${item.assists}"
        is RedBlueStatItem -> "${item.title}: ${item.red.teamName} ${item.red.kills} - ${item.blue.kills} ${item.blue.teamName}"
        is MiniMapItem -> "${item.teamName} ${item.teamHeroes.size} - ${item.opponentHeroes.size} ${item.opponentName}"
        is GraphsItem -> item.points.joinToString(" ")
        is TabsItem -> item.tabs.joinToString(" | ") { if (it.selected) "[${it.title}]" else it.title }
        is PreviousMapsItem -> item.maps.joinToString("; ") { "${it.title} ${it.score}" }
        is CompositionItem -> item.players.joinToString(", ") { "${it.name} (${it.role})" }
        is BestHeroesItem -> item.heroes.joinToString(", ") { "${it.heroName} ${it.kills}" }
        is GameLogItem -> item.lines.joinToString("\n")
        is BansPicksItem -> "${item.teamHome.teamName}: ${item.picksHome.joinToString(", ")} | ${item.teamAway.teamName}: ${item.picksAway.joinToString(", ")}"
        is LastMatchesFooterItem -> "${item.teamName} ${item.score}"
        is CompareTeamsHeaderItem -> "${item.playerHome} - ${item.playerAway}"
        is CompareTeamsItem -> "${item.title} ${item.teamHome} - ${item.teamAway}"
        is AdditionalInfoItem -> item.additionalInfo.joinToString(". ")
        else -> null
    }

    /** One table as a row: its header or player cell, then its cells in order. */
    private fun row(table: CalnoVexTableUiModel): LinearLayout = LinearLayout(requireContext()).apply {
        // A full player shows title and subtitle joined by a space; a short one shows only the
        // name.
        val title = when (val params = table.headerParams) {
            is TableParams.TableHeaderParams -> params.title
            is TableParams.TablePlayerParams.FullPlayerParams -> "${params.title} ${params.subTitle}"
            is TableParams.TablePlayerParams.Short -> params.playerName
        }
        // The title is always cell 0; an Image adds an empty cell so the cells after it stay in
        // their columns.
        val cells = listOf(title) + table.tableItems.map {
            when (it) {
                is TableItemUiModel.SquareTableItemUiModel -> it.text
                is TableItemUiModel.RoundedTableItemUiModel -> it.text
                is TableItemUiModel.TableItemWithTitle -> it.title
                is TableItemUiModel.Image -> ""
            }
        }
        // Zero width with weights splits the row: the title gets 3 parts and each other cell 1. A
        // title with 4 cells gives the title 3/7 and each cell 1/7.
        cells.forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.WHITE)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, if (index == 0) 3f else 1f))
        }
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"

        /** The tables screen of LoL game [gameId]. */
        fun newInstance(gameId: Long) = LolTablesFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}
