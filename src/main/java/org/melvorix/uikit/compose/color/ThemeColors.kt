package org.melvorix.uikit.compose.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import org.welvavan.app.ApplicationLoader

/**
 * The colours of one app theme. Each palette passes its 43 colours by position, in the order of
 * the parameters; the numbers in the names are the alpha in percent (primary60 is primary at 60%).
 *
 * @property primary the theme's brand colour: selected marks, the winner's score, main buttons.
 * @property primaryHighlight the brand colour of a pressed main button.
 * @property primaryForeground text and icons drawn on the brand colour.
 * @property accent the second button colour (the brand colour again in most light palettes).
 * @property accentHighlight the pressed second button.
 * @property accentBackground a surface tinted with the second button colour.
 * @property accentForeground text and icons drawn on the second button colour.
 * @property error errors and losses; errorBackground and errorBackgroundLight are its tints.
 * @property secondary secondary text, hints and inactive icons.
 * @property textPrimary the main text colour.
 * @property background the screen's background, behind lists of content.
 * @property backgroundContent the content surfaces laid on the background: cells, cards, bars.
 * @property backgroundGroup a group of cells set apart from the background.
 * @property backgroundLight a lighter background for nested content.
 * @property backgroundHeader the background of headers and the status bar.
 * @property outline60 outlines of fields and chips.
 * @property primaryBackground a surface tinted with the brand colour; primaryBackgroundLight paler.
 * @property selection the selected state of switches, radio buttons and tabs.
 * @property overlay60 the scrim over content behind a sheet or a dialog.
 * @property backgroundAccent a raised surface, such as a snackbar or a tooltip.
 * @property border the border of cards and inputs.
 * @property separator the line between cells; separator60 the lighter one.
 * @property gradientStart the first stop of the brand gradient; gradientEnd the last one.
 * @property gradientLight the highlight laid over the brand gradient.
 * @property highlight15 a faint highlight over content, such as a pressed cell.
 */
@Immutable
open class ThemeColors(
    val primary: Color,
    val primary80: Color,
    val primary60: Color,
    val primary0: Color,
    val primaryHighlight: Color,
    val primaryForeground: Color,
    val primaryForeground80: Color,
    val accent: Color,
    val accentHighlight: Color,
    val accentBackground: Color,
    val accentForeground: Color,
    val accentForeground80: Color,
    val error: Color,
    val errorBackground: Color,
    val errorBackgroundLight: Color,
    val secondary: Color,
    val secondary80: Color,
    val secondary60: Color,
    val secondary40: Color,
    val secondary20: Color,
    val secondary10: Color,
    val secondary0: Color,
    val textPrimary: Color,
    val background: Color,
    val background0: Color,
    val backgroundContent: Color,
    val backgroundContent0: Color,
    val backgroundGroup: Color,
    val backgroundLight: Color,
    val backgroundHeader: Color,
    val outline60: Color,
    val primaryBackground: Color,
    val primaryBackgroundLight: Color,
    val selection: Color,
    val overlay60: Color,
    val backgroundAccent: Color,
    val border: Color,
    val separator: Color,
    val separator60: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    val gradientLight: Color,
    val highlight15: Color,
) {
    /** White, the same in every theme: text and marks on images and on the brand colour. */
    val white: Color get() = StaticColors.white

    /** White at 60% alpha, the same in every theme. */
    val white60: Color get() = StaticColors.white60

    /** White at 20% alpha, the same in every theme. */
    val white20: Color get() = StaticColors.white20

    companion object {
        /** The colours of the theme in force: the partner's variant for the app's current theme. */
        fun current(): ThemeColors = ApplicationLoader.instance.getPartnerTheme().themeColors

        /** The brand colour of the theme in force, for code that maps models outside composition. */
        fun primary(): Color = current().primary
    }
}
