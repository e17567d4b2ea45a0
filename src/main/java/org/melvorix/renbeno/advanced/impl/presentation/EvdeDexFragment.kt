/*
 * Shows one game from a per-game graph that onAttach builds from the fragment's arguments. That
 * graph supplies both view models, the factory used by child dialogs, the repository flows and the
 * navigation actions. onViewCreated sets up the Compose event list and the filter button. It also
 * starts five collectors, and each one redraws its own part of the view hierarchy whenever its
 * flow emits. onStart calls the view model's launchGameFlow on every start. The redraw methods
 * rebuild or overwrite their views in full rather than patching them.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import result.ResultModel
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import gameevents.ProgressEvents
import gamemodels.MarketsStateModel
import gamemodels.GameDetailsModel
import gamemodels.GameEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import org.melvorix.uikit_sport.compose.sport_game_events.EventComponent
import org.melvorix.uikit_sport.compose.sport_game_events.model.DsTeamSideUiPosition
import uimodel.EventPlayerUiModel
import uimodel.EventUiModel
import gamemodels.SubGame
import java.util.UUID
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium.OpenUrlOnClick
import org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium.StadiumInfoItem
import org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium.annotateLinks
import org.melvorix.renbeno.advanced.impl.presentation.models.CardTwoTeamLineUiModel
import raltanex.RaltaNex
import cards.live.CardTwoTeamsLive
import org.melvorix.renbeno.advanced.impl.presentation.models.CardTwoTeamLiveUiModel
import org.melvorix.renbeno.filters.impl.presentation.SubGameFiltersDialog
import org.melvorix.renbeno.subgames.impl.presentation.SubGamesUiState
import org.melvorix.renbeno.subgames.impl.presentation.SubGamesViewModel
import spannable.Spannable
import teamcard.TeamCardModel
import timer.BadgeModel
import uitext.UiText

/**
 * One sport game's screen: its card (teams, score or start, clock), then its sub-games (as the
 * filter leaves them) with the chosen one's markets, or, while the game moves to live, a notice;
 * and the stadium card with its links.
 */
class EvdeDexFragment : Fragment(R.layout.fragment_game_screen) {

    /**
     * Bundle.getLong and getBoolean return 0 or false for a missing key, so a fragment not made by
     * newInstance gets zero ids. requireArguments throws if there are no arguments at all.
     */
    private val params by lazy {
        requireArguments().run {
            RenbeNoAdvancedScreenParams(getLong(KEY_GAME_ID), getLong(KEY_SPORT_ID), getLong(KEY_SUB_GAME_ID), getBoolean(KEY_LIVE))
        }
    }
    /**
     * newInstance always stores this key. Because it lives in the arguments, a recreated fragment
     * reads the same key and asks the graph for the same component. The !! throws if the key is
     * absent.
     */
    private val componentKey by lazy { requireArguments().getString(KEY_COMPONENT)!! }
    /**
     * This is assigned in onAttach. Both view model initializers read it, so neither view model
     * may be touched before attach.
     */
    lateinit var graph: RenbeNoGameComponent.GameGraph
        private set

    /**
     * The initializer runs only on first creation in this fragment's ViewModelStore. A recreated
     * fragment therefore gets the existing instance back and does not call the graph again.
     */
    val viewModel: EvdeDexViewModel by viewModels {
        viewModelFactory { initializer { graph.evdeDexViewModel(createSavedStateHandle(), params) } }
    }

    val subGamesViewModel: SubGamesViewModel by viewModels {
        viewModelFactory { initializer { graph.subGamesViewModel() } }
    }

    /**
     * This is returned as the fragment's default factory. The two viewModels delegates above pass
     * their own factories, so only callers that rely on the default use this one. Reading it
     * before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var childViewModels: ViewModelProvider.Factory

    /** Makes the view models that this screen keeps for its dialogs (the sub-game filter). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = childViewModels

    /**
     * The graph must exist before the filters factory is built from it. Both are set before
     * super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        graph = RenbeNoGameComponent.from(context).game(componentKey, params)
        childViewModels = SubGameFiltersDialog.filtersViewModelFactory(graph)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // collectAsState recomposes on every emission of either flow. Each event is mapped with
        // the latest details, so the fallback team names follow the details.
        view.requireViewById<ComposeView>(R.id.game_events).setContent {
            val events by graph.repository.events.collectAsState()
            val details by graph.repository.details.collectAsState()
            Column { events.forEach { EventComponent(it.toUiModel(details), onPlayerClick = graph::openPlayer) } }
        }
        // The dialog gets the same component key and lives in childFragmentManager.
        view.requireViewById<Button>(R.id.game_filter).setOnClickListener {
            SubGameFiltersDialog.newInstance(componentKey).show(childFragmentManager, SubGameFiltersDialog.TAG)
        }
        // repeatOnLifecycle cancels all five collectors when the view stops and starts them again
        // on the next start. Each collector has its own launch, so a suspended collect cannot hold
        // back the others.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(view, it) } }
                launch { subGamesViewModel.uiState.collect { renderSubGames(view, it) } }
                launch { graph.repository.stadiumInfo.collect { renderStadium(view, it) } }
                launch { graph.repository.result.collect { renderResult(view, it) } }
                launch { graph.repository.progress.collect { view.requireViewById<View>(R.id.game_launch_error).isVisible = it == ProgressEvents.ShowProgress } }
            }
        }
    }

    /**
     * This runs after super.onStart on every start, including a return from the background, so the
     * view model is asked to launch the game flow again each time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.launchGameFlow()
    }

    /**
     * The card's type decides which header composable is shown and how the text is read. A line
     * card gives plain strings, while a live card's score and period are UiText values resolved
     * through text(). Any other card type leaves the header and texts as they were.
     */
    private fun render(view: View, state: EvdeDexUiState) {
        val teams = view.requireViewById<TextView>(R.id.game_teams)
        val score = view.requireViewById<TextView>(R.id.game_score)
        val period = view.requireViewById<TextView>(R.id.game_period)
        val timer = view.requireViewById<TextView>(R.id.game_timer)
        when (val card = state.cardCommon.value) {
            is CardTwoTeamLineUiModel -> {
                view.requireViewById<ComposeView>(R.id.game_header).setContent { RaltaNex(card) }
                teams.text = teamsText(card.teamOne, card.teamTwo)
                score.text = card.score
                period.text = card.matchPeriodInfo
                timer.text = badgeText(card.matchTimerUiModel.value)
            }
            is CardTwoTeamLiveUiModel -> {
                view.requireViewById<ComposeView>(R.id.game_header).setContent { CardTwoTeamsLive(uiModel = card) }
                teams.text = teamsText(card.teamOne, card.teamTwo)
                score.text = card.score.text()
                period.text = card.matchPeriodInfo.text()
                timer.text = badgeText(card.matchTimerUiModel.value)
            }
            else -> Unit
        }
        // At most one of these two views is visible. Any sub-games state other than these two
        // hides both.
        val subGames = state.subGamesUiState.value
        view.requireViewById<View>(R.id.game_sub_games_block).isVisible = subGames is EvdeDexSubGamesState.SubGamesContent
        view.requireViewById<View>(R.id.game_transfer).isVisible = subGames is EvdeDexSubGamesState.RelatedTransfer
    }

    /**
     * Each emission clears and refills both lists, which keeps earlier buttons from piling up. An
     * Insight sub-game shows a fixed label and opens insights instead of changing the selection.
     */
    private fun renderSubGames(view: View, state: SubGamesUiState) {
        val row = view.requireViewById<LinearLayout>(R.id.game_sub_games)
        row.removeAllViews()
        state.subGames.forEach { subGame ->
            row.addView(Button(requireContext()).apply {
                text = if (subGame is SubGame.Insight) getString(R.string.game_sub_game_insights) else subGame.title
                isSelected = subGame.id == state.selectedId
                setOnClickListener { if (subGame is SubGame.Insight) graph.openInsights(subGame) else subGamesViewModel.onSubGameClick(subGame.id) }
            })
        }
        val markets = view.requireViewById<LinearLayout>(R.id.game_markets)
        markets.removeAllViews()
        // Only Content yields markets. For Loading or any other state the list stays empty, and
        // the empty notice appears only for Empty.
        val content = state.markets as? MarketsStateModel.Content
        content?.markets?.forEach { market ->
            markets.addView(TextView(requireContext()).apply {
                text = getString(R.string.game_market, market.name, market.coef.toString())
                setOnClickListener { graph.openMakeBet(market) }
                // Returning true marks the long press as handled, so a long press adds to the
                // coupon without also opening the bet.
                setOnLongClickListener { graph.addToCoupon(market); true }
            })
        }
        view.requireViewById<View>(R.id.game_markets_empty).isVisible = state.markets == MarketsStateModel.Empty
    }

    /** [this] event as a row: on its team's side, its player (the team's name when the feed names none), its minute in the middle. */
    private fun GameEvent.toUiModel(details: GameDetailsModel?) = EventUiModel.GameEventUiModel(
        teamSide = if (teamOne) DsTeamSideUiPosition.LEFT else DsTeamSideUiPosition.RIGHT,
        player = EventPlayerUiModel(playerId, player, ""),
        fallbackPlayer = EventPlayerUiModel("", (if (teamOne) details?.teamOneName else details?.teamTwoName).orEmpty(), ""),
        assistant = EventPlayerUiModel("", "", ""),
        isAssistantInactive = false,
        eventImage = "",
        centerTitle = getString(R.string.game_event_minute, minute),
        centerSubtitle = "",
    )

    /** The stadium card: its text with each web address underlined in the link colour; a tap opens the first one. */
    private fun renderStadium(view: View, item: StadiumInfoItem?) {
        // With no item the card is hidden and the method returns early. The old text stays in
        // place but cannot be seen.
        val stadium = view.requireViewById<TextView>(R.id.game_stadium)
        stadium.isVisible = item != null
        item ?: return
        // The current text colour is used as the base colour and a resource colour as the link
        // colour. The result is a Compose AnnotatedString that still has to be turned into Android
        // spans below.
        val annotated = buildAnnotatedString {
            annotateLinks(item.text, Color(stadium.currentTextColor), Color(requireContext().getColor(R.color.game_stadium_link)))
        }
        // Only colour and underline are carried over from each span style. A colour is applied
        // only when it is specified, and every span uses flags 0.
        stadium.text = SpannableString(annotated.text).apply {
            annotated.spanStyles.forEach { range ->
                if (range.item.color.isSpecified) setSpan(ForegroundColorSpan(range.item.color.toArgb()), range.start, range.end, 0)
                if (range.item.textDecoration?.contains(TextDecoration.Underline) == true) {
                    setSpan(UnderlineSpan(), range.start, range.end, 0)
                }
            }
        }
        // OpenUrlOnClick is invoked as a function, so it is wrapped in a View.OnClickListener.
        stadium.setOnClickListener(OpenUrlOnClick(annotated, item, requireContext()).let { open -> View.OnClickListener { open() } })
    }

    /** A finished game's result: the final score (with the sets counted, if any), then each period's score. */
    private fun renderResult(view: View, result: ResultModel?) {
        // A null result hides the view and returns before any text is set.
        val text = view.requireViewById<TextView>(R.id.game_result)
        text.isVisible = result != null
        val (title, scores) = when (result) {
            null -> return
            is ResultModel.Simple -> result.title to result.scores
            is ResultModel.Detailed -> {
                // The sets part is left out only when both counts are null. A missing side shows
                // "–", so a host count of 2 with no guest count fills the sets string with 2 and
                // "–".
                val sets = if (result.hostSetCount == null && result.guestSetCount == null) ""
                else getString(R.string.game_result_sets, result.hostSetCount ?: "–", result.guestSetCount ?: "–")
                // The + binds tighter than the infix to, so the pair is (score plus sets, scores).
                result.score + sets to result.scores
            }
        }
        // joinToString uses its default ", " separator, so two periods read like "1st 2-1, 2nd
        // 0-3".
        text.text = getString(R.string.game_result, title, scores.joinToString { "${it.title} ${it.first}-${it.second}" })
    }

    /**
     * A team that is not a TeamCardModel contributes an empty title, which leaves one side of the
     * " – " blank.
     */
    private fun teamsText(one: team.TeamUiModel, two: team.TeamUiModel): String =
        listOf(one, two).joinToString(" – ") { (it as? TeamCardModel)?.title.orEmpty() }

    /**
     * A Spannable keeps its styling through toCharSequence, and any other UiText is resolved to a
     * plain string.
     */
    private fun UiText.text(): CharSequence = (this as? Spannable)?.toCharSequence(requireContext()) ?: asString(requireContext())

    /**
     * A null badge gives "". The non-null hour, minute and second parts are joined with ":", so
     * minutes 12 and seconds 30 give "12:30" inside the game_timer format. With no parts at all,
     * only the title is shown.
     */
    private fun badgeText(badge: BadgeModel?): String {
        badge ?: return ""
        val clock = listOfNotNull(badge.hours, badge.minutes, badge.seconds).joinToString(":")
        return if (clock.isEmpty()) badge.title else getString(R.string.game_timer, badge.title, clock)
    }

    companion object {
        private const val KEY_GAME_ID = "game_id"
        private const val KEY_SPORT_ID = "sport_id"
        private const val KEY_SUB_GAME_ID = "sub_game_id"
        private const val KEY_LIVE = "live"
        private const val KEY_COMPONENT = "component_key"

        /**
         * Each call adds a random UUID to the key, so two screens for the same game never share a
         * component key.
         */
        fun newInstance(params: RenbeNoAdvancedScreenParams) = EvdeDexFragment().apply {
            arguments = bundleOf(
                KEY_GAME_ID to params.gameId, KEY_SPORT_ID to params.sportId, KEY_SUB_GAME_ID to params.subGameId,
                KEY_LIVE to params.live, KEY_COMPONENT to "game_${params.gameId}_${UUID.randomUUID()}",
            )
        }
    }
}
