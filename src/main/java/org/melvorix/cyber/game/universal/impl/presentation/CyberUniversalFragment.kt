/*
 * Shows one cyber game, building its views in code and filling them from the view model's flows.
 * onAttach gets the screen's component from the holder by the name newInstance put in the
 * arguments and injects the view model factory. It does this before anything reads viewModel.
 * onCreateView stacks a scrolling column over a full-size background image. onViewCreated collects
 * the view model's flows while the view is at least started: the toolbar title, the match line,
 * the background and the game state. show redraws the message, button, header and map rows from
 * each game state.
 */
package org.melvorix.cyber.game.universal.impl.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.terrakok.cicerone.androidx.FragmentScreen
import componentholder.CyberUniversalComponentHolder
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import org.melvorix.cyber.game.core.presentation.CyberGameState
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundBinder
import org.melvorix.cyber.game.universal.api.CyberUniversalScreenParams
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewcomponents.imageview.TopCropImageView
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * A cyber game's screen over its discipline's background: the championship in the toolbar, the game's
 * header (both sides and the maps' score) and a row a map, or the error / not-live view with its button. The game is loaded
 * (and kept up to date) while the screen is started.
 */
class CyberUniversalFragment : Fragment() {

    /** Set by the screen's graph before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved lazily on first read, and that read uses viewModelFactory, so the fragment must
     * have been injected in onAttach before then.
     */
    val viewModel: CyberUniversalViewModel by viewModels { viewModelFactory }

    /**
     * This and the views below are assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
        private set

    lateinit var headerView: TextView
        private set

    /** The maps' rows. */
    lateinit var rowsView: LinearLayout
        private set

    /** The error or not-live text. */
    lateinit var messageView: TextView
        private set

    lateinit var actionButton: Button
        private set

    /** The match line: a side's name opens its team's players, the button the game's statistic. */
    lateinit var matchInfoView: LinearLayout
        private set

    /** The game's background image, behind its rows. */
    lateinit var backgroundView: TopCropImageView
        private set

    override fun onAttach(context: Context) {
        val args = requireArguments()
        // requireNotNull throws IllegalArgumentException when the arguments lack the params, that
        // is, when the fragment was not made through newInstance.
        val params = requireNotNull(args.getParcelable(ARG_PARAMS, CyberUniversalScreenParams::class.java))
        val componentName = requireNotNull(args.getString(ARG_COMPONENT))
        // The key comes from the arguments, which survive re-creation, so a re-created fragment
        // asks the holder under the same name.
        CyberUniversalComponentHolder.get(componentName) {
            StatsComponent.from(context).cyberUniversalComponent(params, componentName)
        }.inject(this)
        // Called after injection, so the factory is in place before any later lifecycle step
        // touches viewModel.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Text is white to stand out on the black root background.
        titleView = TextView(context).apply { setTextColor(Color.WHITE) }
        headerView = TextView(context).apply { setTextColor(Color.WHITE) }
        rowsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        messageView = TextView(context).apply { setTextColor(Color.WHITE) }
        actionButton = Button(context)
        // Hidden until the first match-line state arrives; showMatchInfo makes it visible.
        matchInfoView = LinearLayout(context).apply { visibility = View.GONE }
        backgroundView = TopCropImageView(context)
        val scroll = ScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The order added is the top-to-bottom order on screen.
                listOf(titleView, headerView, matchInfoView, messageView, actionButton, rowsView).forEach(::addView)
            })
        }
        return ConstraintLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            // Added before the scroll view, so the image draws behind the content; both fill the
            // parent.
            addView(backgroundView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(scroll, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and started again on
            // return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only for the work the flow does; its values are dropped.
                launch { viewModel.getLoadDataState().collect { } }
                launch { viewModel.getToolbarState().collect { titleView.text = it.title } }
                launch { viewModel.getState().collect(::showMatchInfo) }
                // The cast holds because onCreateView returns a ConstraintLayout.
                launch { viewModel.getGameState().collect { CyberGameBackgroundBinder().bindBackground(backgroundView, view as ConstraintLayout, it) } }
                // Runs in the block's own coroutine and suspends there, so it must stay last or
                // the launches after it would never start.
                viewModel.cyberGameState.collect(::show)
            }
        }
    }

    private fun showMatchInfo(state: matchinfostate.CyberMatchInfoState) {
        // Cleared and rebuilt on every state, so old click listeners go with their views.
        matchInfoView.removeAllViews()
        matchInfoView.visibility = View.VISIBLE
        listOf(state.teamOneName, state.teamTwoName).forEach { team ->
            matchInfoView.addView(TextView(requireContext()).apply {
                text = team
                setTextColor(Color.WHITE)
                // The click passes the displayed name, so the name must match what onTeamClick
                // expects.
                setOnClickListener { viewModel.onTeamClick(team) }
            })
        }
        matchInfoView.addView(Button(requireContext()).apply {
            setText(org.example.client.R.string.statistic)
            setOnClickListener { viewModel.onStatisticClick() }
        })
    }

    /**
     * Every call resets every part of the view. A Loading state, for example, hides the message,
     * the button and the header, and leaves the rows empty.
     */
    private fun show(state: CyberGameState) {
        val error = state as? CyberGameState.Error
        messageView.visibility = if (error != null) View.VISIBLE else View.GONE
        // A buttonTextRes of 0 means the error has no button.
        actionButton.visibility = if (error != null && error.lottieConfig.buttonTextRes != 0) View.VISIBLE else View.GONE
        if (error != null) {
            messageView.setText(error.lottieConfig.messageRes)
            if (error.lottieConfig.buttonTextRes != 0) actionButton.setText(error.lottieConfig.buttonTextRes)
            actionButton.setOnClickListener { error.lottieConfig.onButtonClick() }
        }
        // Rows are rebuilt from scratch, so a non-Content state leaves none.
        rowsView.removeAllViews()
        val items = (state as? CyberGameState.Content)?.items.orEmpty()
        headerView.visibility = if (state is CyberGameState.Content) View.VISIBLE else View.GONE
        items.forEach { item ->
            when (item) {
                is CyberUniversalUiModel.Header -> {
                    // Gives, for example, "Alpha  2 : 1  Beta" over the stage on the next line;
                    // outside Content the old text stays but is hidden.
                    headerView.text = "${item.teamOne}  ${item.score}  ${item.teamTwo}\n${item.stage}"
                    // An empty or missing path keeps the current typeface.
                    if (item.typefacePath.isNotEmpty() && File(item.typefacePath).exists()) {
                        headerView.typeface = Typeface.createFromFile(item.typefacePath)
                    }
                }
                is CyberUniversalUiModel.Map -> rowsView.addView(TextView(requireContext()).apply {
                    text = "${item.title}  ${item.scoreOne} : ${item.scoreTwo}"
                    // Winner 0 (unfinished or drawn) is light grey, a decided map white.
                    setTextColor(if (item.winner == 0) Color.LTGRAY else Color.WHITE)
                })
            }
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and onAttach.
         */
        private const val ARG_PARAMS = "params"
        private const val ARG_COMPONENT = "component_name"

        /** The name the cyber screens' analytics and navigation know this screen by. */
        fun screenName(): String = "CyberUniversalFragment"

        fun newInstance(params: CyberUniversalScreenParams) = CyberUniversalFragment().apply {
            // The random part gives each new screen its own component, even for the same game,
            // e.g. "CyberUniversalFragment_42_" followed by a fresh UUID.
            arguments = bundleOf(ARG_PARAMS to params, ARG_COMPONENT to "${screenName()}_${params.gameId}_${UUID.randomUUID()}")
        }
    }
}

/** The cyber game screen of [params]. */
fun CyberUniversalScreen(params: CyberUniversalScreenParams): FragmentScreen = FragmentScreen { CyberUniversalFragment.newInstance(params) }
