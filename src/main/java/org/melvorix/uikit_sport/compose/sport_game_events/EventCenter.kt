/*
 * Draws the middle of an event row as one column that centres its text horizontally and pads it
 * above and below by the shared content spacing, with the title in the title style over the
 * subtitle in the label style.
 */
package org.melvorix.uikit_sport.compose.sport_game_events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.AppDimens
import textstyle.composeTextStyle
import typography.AppTypography

/** The centre of an event row: its title (the minute) over its subtitle. */
@Composable
fun EventCenter(title: String, subtitle: String) {
    Column(
        modifier = Modifier.padding(vertical = AppDimens.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = composeTextStyle(AppTypography.title))
        // An empty subtitle adds no second Text, so the column then holds only the title and is
        // only as tall as the title plus its padding.
        if (subtitle.isNotEmpty()) Text(text = subtitle, style = composeTextStyle(AppTypography.label))
    }
}
