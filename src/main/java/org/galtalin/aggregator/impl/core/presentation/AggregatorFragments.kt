package org.galtalin.aggregator.impl.core.presentation

import aggregator.component.AggregatorAreaComponent
import android.content.Context
import androidx.fragment.app.Fragment
import categories.CategoryWithGamesModel
import org.example.client.R
import org.galtalin.aggregator.api.model.Game
import org.welvavan.app.ApplicationLoader

/** The casino's graph, from the app's. */
fun Fragment.aggregatorComponent(): AggregatorAreaComponent =
    (requireContext().applicationContext as ApplicationLoader).applicationComponent.aggregatorComponent()

/** The category's name as shown: its title, or the category's description when it has none. */
fun CategoryWithGamesModel.getName(context: Context): String =
    title.ifBlank { context.getString(R.string.casino_category_folder_and_section_description) }

/** Calls [onGame] with the game a game's screen hands back to be opened again (after a log-in or a retry). */
fun Fragment.setGameResultListener(onGame: (Game) -> Unit) {
    parentFragmentManager.setFragmentResultListener(GAME_RESULT, this) { _, bundle ->
        @Suppress("DEPRECATION")
        (bundle.getSerializable(GAME_RESULT) as? Game)?.let(onGame)
    }
}

/** The key of the fragment result by which a game's screen hands its game back. */
const val GAME_RESULT = "AGGREGATOR_GAME_RESULT"
