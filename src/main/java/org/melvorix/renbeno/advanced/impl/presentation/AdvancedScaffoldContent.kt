/*
 * Places the screen's toolbar centered in a Box and padded clear of the navigation bar, filling
 * its navigation slot with a back button and its actions slot with a toggle icon.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import xz0.EvdeDexToolbar

/**
 * Used as a BoxScope content lambda; invoke receives the Box scope as its first argument and
 * forwards to the private composable.
 */
internal class AdvancedScaffoldContent(
    private val fragment: EvdeDexFragment,
    private val uiState: State<EvdeDexUiState>,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        scope.ScaffoldContent()
    }

    @Composable
    private fun BoxScope.ScaffoldContent() {
        EvdeDexToolbar(
            modifier = Modifier
                .align(Alignment.Center)
                .windowInsetsPadding(WindowInsets.navigationBars),
            navigationIcon = ToolbarBackButton(fragment),
            actions = ToolbarToggleIcon(uiState, fragment),
        )
    }
}
