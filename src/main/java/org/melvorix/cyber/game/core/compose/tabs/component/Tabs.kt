/*
 * Draws a TabsUiModel as a horizontally scrolling row of text chips and passes each click up by
 * tab id. It keeps no selection of its own: the filled chip changes only when the caller supplies
 * a model with a new selectedId.
 */
package org.melvorix.cyber.game.core.compose.tabs.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import dimens.AppDimens
import org.melvorix.cyber.game.core.compose.tabs.model.TabsUiModel
import org.melvorix.uikit.compose.color.StaticColors
import typography.AppTypography

/** A scrolling row of tabs, the chosen one filled; a click gives the tab's id to [onTabClick]. Nothing when there are no tabs. */
@Composable
fun Tabs(uiModel: TabsUiModel, onTabClick: (Long) -> Unit) {
    // Returning before the Row means an empty list lays out nothing at all.
    if (uiModel.items.isEmpty()) return
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // Each chip is keyed by its tab's id, so its composition follows the tab rather than its
        // position when items are added, removed or reordered.
        uiModel.items.forEach { tab ->
            key(tab.id) {
                // Modifier order matters here. The end padding comes before the background, which
                // leaves an unfilled gap between chips. The clickable sits inside the background
                // but outside the inner padding, so the whole filled chip takes taps. With
                // selectedId 3, only tab 3 is white20, and if no id matches, every chip is
                // black40.
                Text(
                    text = tab.title,
                    modifier = Modifier
                        .padding(end = AppDimens.contentSpacing)
                        .background(
                            color = if (tab.id == uiModel.selectedId) StaticColors.white20 else StaticColors.black40,
                            shape = RoundedCornerShape(AppDimens.cornerRadius),
                        )
                        .clickable { onTabClick(tab.id) }
                        .padding(horizontal = AppDimens.contentPadding, vertical = AppDimens.cellPadding),
                    color = StaticColors.white,
                    style = AppTypography.textStyle,
                )
            }
        }
    }
}
