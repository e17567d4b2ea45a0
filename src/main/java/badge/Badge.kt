package badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.melvorix.uikit.compose.color.StaticColors
import timer.BadgeModel

/** A clock badge: its caption and, when any is set, the hours, minutes and seconds as h:m:s. */
@Composable
fun Badge(model: BadgeModel, modifier: Modifier = Modifier) {
    val clock = listOfNotNull(model.hours, model.minutes, model.seconds).joinToString(":")
    Box(modifier.padding(4.dp), contentAlignment = Alignment.Center) {
        Text(text = if (clock.isEmpty()) model.title else "${model.title} $clock", color = StaticColors.white)
    }
}
