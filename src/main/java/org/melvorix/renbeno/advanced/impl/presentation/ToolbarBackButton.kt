/*
 * Supplies the toolbar's back button, whose click sends BackClick to the fragment's view model.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import xz0.BackButton

internal class ToolbarBackButton(
    private val fragment: EvdeDexFragment,
) : @Composable RowScope.(Modifier) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
        iconModifier: Modifier,
    ) {
        // The modifier comes from the toolbar slot, so the toolbar decides where the button sits
        // and how large it is.
        BackButton(
            modifier = iconModifier,
            onClick = { fragment.viewModel.onAction(EvdeDexAction.BackClick) },
        )
    }
}
