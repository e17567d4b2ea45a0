package org.melvorix.uikit.compose.color

import androidx.compose.ui.graphics.Color

/**
 * Colours that stay the same whatever theme is in force: text and overlays drawn on images,
 * video and other content that brings its own dark background.
 */
object StaticColors {
    /** Opaque white. Its JVM getter is renamed, as it would clash with the one of [white]. */
    @get:JvmName("getOpaqueWhite")
    val White: Color = Color(0xFFFFFFFF)

    /** Opaque white, the name the newer components use. */
    val white: Color = White

    /** White at 60% alpha: secondary marks on a dark image. */
    val white60: Color = Color(0x99FFFFFF)

    /** White at 20% alpha: the fill of header cells over a dark image. */
    val white20: Color = Color(0x33FFFFFF)

    /** Opaque black. */
    val black: Color = Color(0xFF000000)

    /** Black at 40% alpha: the fill of cells over an image, so white text stays legible. */
    val black40: Color = Color(0x66000000)

    /** Fully transparent; the start of fades into black. */
    val transparent: Color = Color(0x00000000)
}
