/*
 * Defines a singleton palette by passing 43 fixed Color values to ThemeColors by position. Meaning
 * comes only from each slot's place in that constructor, so an inserted or removed entry shifts
 * every later color.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The grey run steps alpha through 0xFF, 0xCC, 0x99, 0x66, 0x33, 0x1A and 0x00 over the same
 * 0x9E9E9E. That gives 100, 80, 60, 40, 20, about 10 and 0 percent opacity. A 0x00 alpha entry is
 * fully transparent whatever its RGB part.
 */
object CoolThemeColors :
    ThemeColors(
        Color(0xFFF40F3EL),
        Color(0xCCF40F3EL),
        Color(0x99F40F3E),
        Color(0x00F40F3E),

        Color(0xFFB71638L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFF0354FFL),
        Color(0xFF0E47BFL),
        Color(0xFF213050L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFF54B4BL),
        Color(0xFF4B2F32L),
        Color(0xFF392C2FL),
        Color(0xFF9E9E9EL),
        Color(0xCC9E9E9EL),
        Color(0x999E9E9EL),
        Color(0x669E9E9E),
        Color(0x339E9E9E),
        Color(0x1A9E9E9E),

        Color(0x009E9E9E),
        Color(0xFFDBDBDBL),
        Color(0xFF171717L),
        Color(0x00171717),
        Color(0xFF28292CL),
        Color(0x0028292C),
        Color(0xFF1F2124L),
        Color(0xFF343537L),
        Color(0xFF333333L),
        Color(0x9945484EL),
        Color(0xFF5B2330L),
        Color(0xFF41262EL),
        Color(0xFFF40F3EL),
        Color(0x99080808L),
        Color(0xFF2B292AL),
        Color(0xFF4A4A4AL),
        Color(0xFF4A4A4AL),
        Color(0x994A4A4AL),
        Color(0xFF97112DL),
        Color(0xFFC3072DL),
        Color(0xFFF82D57L),
        Color(0x26FFDBE3)
    )
