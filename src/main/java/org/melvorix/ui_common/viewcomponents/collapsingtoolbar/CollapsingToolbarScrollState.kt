package org.melvorix.ui_common.viewcomponents.collapsingtoolbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * The live offsets sit in Compose snapshot state, so a layout that reads them runs again when they
 * change. The constructor values only seed that state, and data-class equality and copy see only
 * those seeds.
 */
data class CollapsingToolbarScrollState(
    val initialHeightOffsetLimit: Float,
    val initialHeightOffset: Float,
    val initialContentOffset: Float,
) {

    /**
     * CollapsingToolbar overwrites this on each measure pass with minus the collapsing height, or
     * with −1.
     */
    var heightOffsetLimit by mutableFloatStateOf(initialHeightOffsetLimit)

    var heightOffset: Float
        get() = heightOffsetState.floatValue
        set(newOffset) {
            // Kept within [limit, 0]: with limit −100, setting −150 stores −100 and setting 20
            // stores 0. A positive limit makes coerceIn throw.
            heightOffsetState.floatValue = newOffset.coerceIn(
                minimumValue = heightOffsetLimit,
                maximumValue = 0f
            )
        }

    var contentOffset: Float
        get() = contentOffsetState.floatValue
        set(newOffset) {
            contentOffsetState.floatValue = newOffset
        }

    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) {
            // Both values are non-positive, so −50 over −100 gives 0.5; a zero limit yields 0
            // instead of dividing by zero.
            heightOffset / heightOffsetLimit
        } else {
            0f
        }

    companion object {
        /**
         * Restores the saved live values as the new initial ones, in the order they were saved.
         */
        val Saver: Saver<CollapsingToolbarScrollState, *> = listSaver(
            save = { state ->
                listOf(
                    state.heightOffsetLimit,
                    state.heightOffset,
                    state.contentOffset,
                )
            },
            restore = {
                CollapsingToolbarScrollState(
                    initialHeightOffsetLimit = it[0],
                    initialHeightOffset = it[1],
                    initialContentOffset = it[2]
                )
            }
        )
    }

    private var heightOffsetState: MutableFloatState = mutableFloatStateOf(initialHeightOffset)

    private val contentOffsetState: MutableFloatState = mutableFloatStateOf(initialContentOffset)
}
