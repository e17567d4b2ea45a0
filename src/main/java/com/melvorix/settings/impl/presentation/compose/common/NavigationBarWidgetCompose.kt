package com.melvorix.settings.impl.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The bar of a settings screen: its [title], and the labels of its two items (none when null). */
data class NavigationBarUiModel(val title: String, val firstItem: String?, val secondItem: String?)

/** Draws the settings bar of [uiModel]; its items call [onFirstItemClick] and [onSecondItemClick]. */
@Composable
fun NavigationBarWidgetCompose(uiModel: NavigationBarUiModel, onFirstItemClick: () -> Unit, onSecondItemClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AppTheme.colors.backgroundContent).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        uiModel.firstItem?.let { Text(it, Modifier.clickable(onClick = onFirstItemClick).padding(end = 16.dp), color = AppTheme.colors.textPrimary) }
        Text(uiModel.title, Modifier.weight(1f), color = AppTheme.colors.textPrimary)
        uiModel.secondItem?.let { Text(it, Modifier.clickable(onClick = onSecondItemClick), color = AppTheme.colors.primary) }
    }
}
