/*
 * Pairs an image source string with a color or drawable resource id; empty() gives a blank source
 * and a transparent color.
 */
package org.melvorix.cyber.game.core.presentation.gamebackground

import uikit.ColorRes

data class CyberGameBackgroundUiModel(
    val background: String,
    val color: Int
) {

    companion object {
        fun empty(): CyberGameBackgroundUiModel =
            CyberGameBackgroundUiModel(
                background = "",
                color = ColorRes.transparent
            )
    }
}
