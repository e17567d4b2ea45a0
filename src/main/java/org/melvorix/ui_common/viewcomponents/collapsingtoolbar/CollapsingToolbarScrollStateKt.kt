/*
 * Keeps one scroll state across recomposition and saved-state restore through its Saver. The
 * arguments only seed it on first creation, so later changes to them are ignored.
 */
package org.melvorix.ui_common.viewcomponents.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberCollapsingToolbarScrollState(
    initialHeightOffsetLimit: Float = -Float.MAX_VALUE,
    initialHeightOffset: Float = 0f,
    initialContentOffset: Float = 0f,
): CollapsingToolbarScrollState {
    return rememberSaveable(
        saver = CollapsingToolbarScrollState.Saver,
        init = {
            CollapsingToolbarScrollState(
                initialHeightOffsetLimit = initialHeightOffsetLimit,
                initialHeightOffset = initialHeightOffset,
                initialContentOffset = initialContentOffset
            )
        }
    )
}
