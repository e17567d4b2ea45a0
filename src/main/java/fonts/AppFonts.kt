package fonts

import androidx.compose.ui.text.font.FontFamily

/** The app's text fonts for Compose text: the app ships no font files, so its text is the platform's sans-serif. */
object AppFonts {
    /** The family of the app's body text. */
    fun fontFamily(): FontFamily = FontFamily.SansSerif
}
