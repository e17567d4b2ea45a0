/*
 * Holds a singleton palette that extends ThemeColors and fills it with 43 fixed colors in
 * constructor order. No code runs beyond object creation, so every value is a constant chosen here
 * and resolved by slot position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The first four entries keep RGB 0x039C49 and lower alpha from 0xFF to 0xCC, 0x99 and 0x00, that
 * is 100, 80, 60 and 0 percent. Editing the base green therefore means editing all four literals,
 * plus the later slot that repeats it.
 */
object GreenThemeColors2 :
    ThemeColors(
        Color(0xFF039C49L),
        Color(0xCC039C49L),
        Color(0x99039C49),
        Color(0x00039C49),

        Color(0xFF0C713AL),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFF039C49L),
        Color(0xFF0E773EL),
        Color(0xFF1E4F34L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFF54B4BL),
        Color(0xFF674444L),
        Color(0xFF5A3737L),
        Color(0xFF7C8B83L),
        Color(0xCC7C8B83L),
        Color(0x997C8B83L),
        Color(0x667C8B83),
        Color(0x337C8B83),
        Color(0x1A7C8B83),

        Color(0x007C8B83),
        Color(0xFFD6ECE0L),
        Color(0xFF212724L),
        Color(0x00212724),
        Color(0xFF323835L),
        Color(0x00323835),
        Color(0xFF19201CL),
        Color(0xFF2A312DL),
        Color(0xFF35604BL),
        Color(0x99445147L),
        Color(0xFF175835L),
        Color(0xFF1C4730L),
        Color(0xFF039C49L),
        Color(0x99181B19L),
        Color(0xFF17452CL),
        Color(0xFF3A4E3FL),
        Color(0xFF3A4E3FL),
        Color(0x993A4E3FL),
        Color(0xFF09592EL),
        Color(0xFF087B3DL),
        Color(0xFF1BCF6DL),
        Color(0x26D7FFD6)
    )
