/*
 * Builds a ThemeColors singleton from 43 ARGB values. As a Kotlin object it is initialized once,
 * and every reference gets that same instance.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Entries 24 to 27 pair each opaque color with a fully transparent copy of the same RGB at alpha
 * 00. Inserting or removing any argument shifts every later one into another slot.
 */
object ThemeColorsSetOne : ThemeColors(
    Color(0xFF9D00C3),
    Color(0xCC9D00C3),
    Color(0x999D00C3),
    Color(0x009D00C3),
    Color(0xFF662177),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF005C50),
    Color(0xFF0C433C),
    Color(0xFF1D2D2B),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF672D34),
    Color(0xFF441F31),
    Color(0xFF989098),
    Color(0xCC989098),
    Color(0x99989098),
    Color(0x66989098),
    Color(0x33989098),
    Color(0x1A989098),
    Color(0x00989098),
    Color(0xFFF3E7F5),
    Color(0xFF282728),
    Color(0x00282728),
    Color(0xFF323134),
    Color(0x00323134),
    Color(0xFF222023),
    Color(0xFF343236),
    Color(0xFF754A80),
    Color(0x995A4F60),
    Color(0xFFD554F5),
    Color(0xFF3D0E48),
    Color(0xFF9D00C3),
    Color(0x99201E21),
    Color(0xFF173A36),
    Color(0xFF403C42),
    Color(0xFF403C42),
    Color(0x99403C42),
    Color(0xFF70098A),
    Color(0xFF9D00C3),
    Color(0xFFE88CFF),
    Color(0x26F9E8FF),
)
