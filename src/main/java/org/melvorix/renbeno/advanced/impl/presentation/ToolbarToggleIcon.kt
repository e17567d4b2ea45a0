/*
 * Supplies the toolbar's toggle icon, shown from the ui state's toggled flag, and sends
 * ToggleClick to the fragment's view model on click.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import xz0.ToggleIcon

internal class ToolbarToggleIcon(
    private val uiState: State<EvdeDexUiState>,
    private val fragment: EvdeDexFragment,
) : @Composable RowScope.(Modifier) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
        iconModifier: Modifier,
    ) {
        // The flag is read through three nested States during composition, so a change at any
        // level recomposes the icon.
        ToggleIcon(
            uiState.value.toolbarUiModel.value.isToggled.value,
            modifier = iconModifier,
            onClick = { fragment.viewModel.onAction(EvdeDexAction.ToggleClick) },
        )
    }
}
