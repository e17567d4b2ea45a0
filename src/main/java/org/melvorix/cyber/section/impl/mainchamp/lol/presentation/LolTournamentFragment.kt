/*
 * Builds the LoL tournament page in code: a RecyclerView, a centred ProgressBar and a centred
 * panel (message above button), stacked in one FrameLayout. The view model's screen state decides
 * which one of the three is visible. The collection of that state runs in the job held by
 * `stateJob`; the panel's button resets the view model's lottie state and starts a fresh
 * collection, cancelling the old one. Row taps reach `onItemClick`, which routes them to the view
 * model by item type and row action, while social-media clicks come back from the view model as a
 * stream and open as an ACTION_VIEW intent. Injection in `onAttach` must run before `viewModel` is
 * first read.
 */
package org.melvorix.cyber.section.impl.mainchamp.lol.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import description.TeamItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.melvorix.cyber.game.core.presentation.CyberGameScreenState
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import socialmedia.SocialMediaItem
import tournamentmodel.TournamentRowItem

/** LoL tournament's page: its rows, or progress, or an empty/error message whose button loads it again. */
class LolTournamentFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy: the factory lambda reads `viewModelFactory` on first access, so reading this before
     * `onAttach` has injected throws for the uninitialized lateinit.
     */
    internal val viewModel: LolTournamentViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment instance, so it outlives each view; `onCreateView` hands it every
     * new RecyclerView.
     */
    private val controller = TournamentListController()
    /**
     * The one running state collection, kept so a retry or `onDestroyView` can cancel it and two
     * collectors never write to the same views.
     */
    private var stateJob: Job? = null

    override fun onAttach(context: Context) {
        // The champ id comes from the arguments written by `newInstance`; `requireArguments`
        // throws if the fragment was built without arguments.
        StatsComponent.from(context).inject(this, requireArguments().getLong(ARG_CHAMP_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context)
        val progress = ProgressBar(context)
        val message = TextView(context)
        val button = Button(context)
        // The message/button panel, shown only for the Lottie state.
        val lottie = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(button)
        }
        // Row taps go to `onItemClick`; a team row's players button opens that team by id and
        // name.
        controller.setupRecyclerView(list, PromoCodeInfo(::onItemClick) { team -> viewModel.openTeam(team.getId(), team.name) })
        // Retry resets the view model's lottie state first and only then starts a new collection
        // of the screen state.
        button.setOnClickListener {
            viewModel.resetLottieState()
            collectState(list, progress, lottie, message, button)
        }
        collectState(list, progress, lottie, message, button)
        // Clicks are collected only while the view is STARTED, and the launch ends with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSocialMediaClicks().collect { item ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                    } catch (e: ActivityNotFoundException) {
                        // No app can open this address; the click does nothing.
                    }
                }
            }
        }
        // Later children draw over earlier ones, so the centred progress and panel lie above the
        // list.
        return FrameLayout(context).apply {
            addView(list)
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(lottie, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /** Collects the screen's state anew: a new collection loads the page again. */
    private fun collectState(list: RecyclerView, progress: View, lottie: View, message: TextView, button: Button) {
        // Cancelling before launching keeps at most one collection updating these views.
        stateJob?.cancel()
        stateJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops at STOPPED and starts again when the view returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLolTournamentScreenState().collect { state ->
                    progress.visibility = if (state is CyberGameScreenState.Loading) View.VISIBLE else View.GONE
                    list.visibility = if (state is CyberGameScreenState.Content) View.VISIBLE else View.GONE
                    lottie.visibility = if (state is CyberGameScreenState.Lottie) View.VISIBLE else View.GONE
                    when (state) {
                        is CyberGameScreenState.Content -> controller.setItems(state.items)
                        is CyberGameScreenState.Lottie -> {
                            // Both texts are resource ids from the state's config.
                            message.setText(state.config.messageRes)
                            button.setText(state.config.buttonTextRes)
                        }
                        CyberGameScreenState.Loading -> Unit
                    }
                }
            }
        }
    }

    /**
     * Items of any other type are ignored, as are rows whose action is null, which matches the
     * rows the adapter makes clickable.
     */
    private fun onItemClick(item: recycler.DiffableItem) {
        when (item) {
            is TeamItem -> viewModel.onItemClick(SCREEN_NAME, item)
            is SocialMediaItem -> viewModel.onSocialMediaClick(item)
            is TournamentRowItem -> when (val action = item.action) {
                TournamentRowItem.Action.ToggleGroups -> viewModel.toggleCollapsed()
                TournamentRowItem.Action.TogglePrizes -> viewModel.togglePrizeDistribution()
                TournamentRowItem.Action.OpenStatistics -> viewModel.onStatisticsClick()
                is TournamentRowItem.Action.SelectTab -> viewModel.selectTab(action.tabId)
                null -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Stops the state collection before the views it writes to go away.
        stateJob?.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * The key shared by `newInstance` and `onAttach`.
         */
        private const val ARG_CHAMP_ID = "champ_id"
        /**
         * Passed with each team click to the view model.
         */
        private const val SCREEN_NAME = "lol_tournament"

        /** The page of LoL tournament [champId]. */
        fun newInstance(champId: Long) = LolTournamentFragment().apply { arguments = bundleOf(ARG_CHAMP_ID to champId) }
    }
}
