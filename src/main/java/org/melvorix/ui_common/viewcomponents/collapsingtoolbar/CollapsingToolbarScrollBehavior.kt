package org.melvorix.ui_common.viewcomponents.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Collapses the toolbar held in [state] as the content under it scrolls: scrolling up first
 * collapses the toolbar, down to its limit, and only then scrolls the content; scrolling down
 * scrolls the content first and expands the toolbar with what is left once the content is at its
 * top. Attach [nestedScrollConnection] to the scrolling content's parent (Modifier.nestedScroll).
 */
class CollapsingToolbarScrollBehavior(val state: CollapsingToolbarScrollState) {
    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (available.y >= 0f) return Offset.Zero
            return Offset(0f, moveToolbar(available.y))
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            state.contentOffset += consumed.y
            if (available.y <= 0f) return Offset.Zero
            return Offset(0f, moveToolbar(available.y))
        }
    }

    /** Moves the toolbar by [delta] within its bounds; returns the part of [delta] used. */
    private fun moveToolbar(delta: Float): Float {
        val previous = state.heightOffset
        state.heightOffset = previous + delta
        return state.heightOffset - previous
    }
}

/** A scroll behaviour over [state], kept across recompositions (and the state across recreation). */
@Composable
fun rememberCollapsingToolbarScrollBehavior(
    state: CollapsingToolbarScrollState = rememberCollapsingToolbarScrollState(),
): CollapsingToolbarScrollBehavior = remember(state) { CollapsingToolbarScrollBehavior(state) }
