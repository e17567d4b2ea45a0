package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** Text styles of single components. */
object TextStyles {
    /** The countdown over a hero's logo: bold, centred; its size is set by the caller. */
    val timerTextStyle = TextStyle(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}
