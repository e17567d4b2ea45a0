/*
 * Shows the user's game bonuses as a plain list of text rows and passes taps to the view model.
 * onAttach injects the view-model component, and the view model is then built lazily from it and
 * the app's router. onViewCreated sets the title from the source screen and collects state while
 * the fragment is at least STARTED. onResume asks for a fresh load each time the screen comes
 * back. The source screen travels in the arguments bundle that Screen sets, so it is still there
 * when the fragment is re-created.
 */
package org.melvorix.games_section.feature.bonuses.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.navbar.RouterHolder
import games.bonuses.di.BonusesInjector
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.games_section.feature.bonuses.presentation.viewmodels.BonusesViewModel
import org.melvorix.ui_common.utils.observeWithLifecycle
import router.AppScreen

/** The user's bonuses on the in-house games; a bonus tapped opens its game, played with it. */
class GamesBonusesFragment : Fragment(R.layout.fragment_games_bonuses) {
    /**
     * Set by the inject call in onAttach; the view model's initializer reads it, so the view model
     * must not be touched before attach.
     */
    lateinit var viewModelComponent: BonusesInjector.BonusesViewModelComponent

    /**
     * Built on first access, not at construction; the application must implement RouterHolder or
     * the cast throws.
     */
    internal val viewModel: BonusesViewModel by viewModels {
        viewModelFactory { initializer { viewModelComponent.create((requireActivity().application as RouterHolder).getRouter()) } }
    }

    /** The screen the list was opened from. */
    val sourceScreen: GamesBonusSourceScreen get() = requireArguments().getSerializable(ARG_SOURCE) as GamesBonusSourceScreen

    /**
     * sourceScreen is read from the arguments here, so the fragment must be created with
     * ARG_SOURCE set, as Screen does; without it requireArguments or the cast throws.
     */
    override fun onAttach(context: Context) {
        aggregatorComponent().gamesBonusesComponentFactory.create(aggregatorComponent().bonusesDependencies, sourceScreen).inject(this)
        super.onAttach(context)
    }

    /**
     * The title follows the view model's sourceScreen, which the component receives from the same
     * arguments that onAttach passed in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.games_bonuses_title).setText(
            if (viewModel.sourceScreen == GamesBonusSourceScreen.GAMES) R.string.games_bonuses_title_games else R.string.games_bonuses_title,
        )
        // Rendering runs only while the fragment is at least STARTED, so state that arrives in the
        // background is drawn on return.
        viewModel.state().observeWithLifecycle(this, Lifecycle.State.STARTED, ::show)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; load cancels any earlier job, so returning to the screen often
        // does not stack requests.
        viewModel.load()
    }

    /**
     * Rebuilds the whole screen from each state. Empty and Error set a message, Loading and
     * Bonuses clear it, and only Bonuses adds rows. For example, Bonuses with two items gives an
     * empty message and two rows.
     */
    private fun show(state: BonusesViewModel.State) {
        val view = requireView()
        ViewCompat.requireViewById<TextView>(view, R.id.games_bonuses_message).text = when (state) {
            BonusesViewModel.State.Empty -> getString(R.string.games_bonuses_empty)
            BonusesViewModel.State.Error -> getString(R.string.games_bonuses_error)
            else -> ""
        }
        val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.games_bonuses_list)
        list.removeAllViews()
        (state as? BonusesViewModel.State.Bonuses)?.bonuses?.forEach { item ->
            list.addView(TextView(view.context).apply {
                // Format arguments in order: the game's name, the bonus's description, then its
                // count.
                text = getString(R.string.games_bonuses_item, item.gameName, item.bonus.bonusDescription, item.bonus.count)
                setOnClickListener { viewModel.onBonusClicked(item) }
            })
        }
    }

    /** The games' bonuses screen, opened from [source]; only a signed-in user has bonuses. */
    class Screen(private val source: GamesBonusSourceScreen) : AppScreen() {
        /**
         * The source goes into the bundle under ARG_SOURCE, where sourceScreen reads it back.
         */
        override fun createFragment(factory: FragmentFactory) = GamesBonusesFragment().apply { arguments = bundleOf(ARG_SOURCE to source) }

        /**
         * The screen asks for sign-in before it opens.
         */
        override fun needAuth(): Boolean = true
    }

    /**
     * The key is shared by Screen, which writes the argument, and sourceScreen, which reads it.
     */
    private companion object {
        const val ARG_SOURCE = "GAMES_BONUS_SOURCE_SCREEN"
    }
}
