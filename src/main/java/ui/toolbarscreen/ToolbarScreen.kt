/*
 * Both composables stack a toolbar and a content slot at the same origin inside a Surface. A
 * SubcomposeLayout measures the toolbar first, with no minimum height. The tallest toolbar root
 * becomes the content's top padding. The content is subcomposed only after that height is known.
 */
package ui.toolbarscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The content lies under the toolbar and gets padding equal to the toolbar height.
 */
@Composable
fun ToolbarScreen(
    toolbarContent: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.backgroundContent
) {
    Surface(modifier = modifier, color = backgroundColor) {
        SubcomposeLayout { constraints ->
            val toolbarPlaceables = subcompose(slotId = "toolbarContentId", content = toolbarContent)
                .map { it.measure(constraints = constraints.copy(minHeight = 0)) }
            // If the toolbar emits several roots, only the tallest counts. For example, roots of
            // 56px and 64px give 64px, and no roots give 0.
            val toolbarContentHeight = toolbarPlaceables
                .maxByOrNull { it.measuredHeight }
                ?.measuredHeight
                ?: 0
            // This slot must be subcomposed after the toolbar is measured, because its padding is
            // built from that height.
            val contentPlaceables = subcompose(slotId = "contentId") {
                content(PaddingValues(top = toolbarContentHeight.toDp()))
            }.map { it.measure(constraints = constraints) }
            // The layout takes the full maximum width and height, so the incoming constraints must
            // be bounded.
            layout(
                width = constraints.maxWidth,
                height = constraints.maxHeight
            ) {
                // The toolbar is placed last so that it is drawn above the content.
                contentPlaceables.forEach { it.place(x = 0, y = 0) }
                toolbarPlaceables.forEach { it.place(x = 0, y = 0) }
            }
        }
    }
}

/**
 * This version reduces the toolbar padding by 32dp and draws the content above the toolbar.
 */
@Composable
fun CollapseToolbarScreen(
    toolbarContent: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.backgroundContent
) {
    Surface(modifier = modifier, color = backgroundColor) {
        SubcomposeLayout { constraints ->
            val toolbarPlaceables = subcompose(slotId = "toolbarContentId", content = toolbarContent)
                .map { it.measure(constraints = constraints.copy(minHeight = 0)) }
            val toolbarContentHeight = toolbarPlaceables
                .maxByOrNull { it.measuredHeight }
                ?.measuredHeight
                ?: 0
            val contentPlaceables = subcompose(slotId = "contentId") {
                // The content starts 32dp above the bottom edge of the toolbar and overlaps it.
                content(PaddingValues(top = toolbarContentHeight.toDp() - 32.dp))
            }.map { it.measure(constraints = constraints) }
            layout(
                width = constraints.maxWidth,
                height = constraints.maxHeight
            ) {
                // The toolbar is placed first so that the content covers it where they overlap.
                toolbarPlaceables.forEach { it.place(x = 0, y = 0) }
                contentPlaceables.forEach { it.place(x = 0, y = 0) }
            }
        }
    }
}
