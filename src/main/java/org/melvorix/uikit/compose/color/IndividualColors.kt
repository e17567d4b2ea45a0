package org.melvorix.uikit.compose.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a partner's own dark game screens, which keep their look whatever the app's
 * theme. Palettes pass the eight colours by position, in the order of the parameters.
 *
 * @property background the screen's background.
 * @property backgroundContent cards and rows laid on the background.
 * @property backgroundHighlight a pressed or selected card.
 * @property backgroundAccent a background tinted with the partner's colour.
 * @property accent the partner's first accent colour, for buttons and marks.
 * @property accentSecondary the partner's second accent colour, for the other state of a mark.
 * @property positive a win or a rise.
 * @property negative a loss or a fall.
 */
@Immutable
open class IndividualColors(
    val background: Color,
    val backgroundContent: Color,
    val backgroundHighlight: Color,
    val backgroundAccent: Color,
    val accent: Color,
    val accentSecondary: Color,
    val positive: Color,
    val negative: Color,
)
