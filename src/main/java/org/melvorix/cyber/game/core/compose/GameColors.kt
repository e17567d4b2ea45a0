package org.melvorix.cyber.game.core.compose

import androidx.compose.ui.graphics.Color

/** Colours of the cyber game screens' cards. */
object GameColors {
    /** The background of a hero's card. */
    val cardBackground: Color = Color(0xFF1F2A36)
}
