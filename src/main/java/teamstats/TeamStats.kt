/*
 * Lays out three counters in one evenly spaced row: red cards, yellow cards and corners. Each
 * counter is a small coloured bar followed by its number in white. The red and yellow colours come
 * from this file's private constants; corners reuse the white used for the text.
 */
package teamstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.melvorix.uikit.compose.color.StaticColors

/** A team's red cards, yellow cards and corners on a live card, each count after its mark. */
@Composable
fun TeamStats(redCards: Int, yellowCards: Int, corners: Int, modifier: Modifier = Modifier) {
    // SpaceEvenly can only spread the counters when the caller's modifier gives the row more width
    // than they need.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        StatCount(RED_CARD, redCards)
        StatCount(YELLOW_CARD, yellowCards)
        // Corners use the same white for their mark as for the number.
        StatCount(StaticColors.White, corners)
    }
}

/** A mark of [color] and the [count] beside it. */
@Composable
private fun StatCount(color: Color, count: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Draws an 8 by 12 dp filled rectangle with no rounded corners.
        Box(Modifier.size(8.dp, 12.dp).background(color))
        // Shows the count as a plain integer with a 4 dp gap after the mark.
        Text(text = count.toString(), color = StaticColors.White, modifier = Modifier.padding(start = 4.dp))
    }
}

/**
 * Packed ARGB values as Compose's Color(Long) takes them.
 */
private val RED_CARD = Color(0xFFE53935)
private val YELLOW_CARD = Color(0xFFFDD835)
