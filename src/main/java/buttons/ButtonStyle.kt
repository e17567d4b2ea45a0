package buttons

import androidx.annotation.DrawableRes

/** What a design-system button shows: a label, a label with an icon on one side, or an icon alone. */
sealed interface ButtonStyle {
    /** A label alone. */
    data class LabelOnlyStyle(val label: String) : ButtonStyle

    /** A label with an icon before it. */
    data class LabelIconLeftStyle(val label: String, @DrawableRes val iconRes: Int) : ButtonStyle

    /** A label with an icon after it. */
    data class LabelIconRightStyle(val label: String, @DrawableRes val iconRes: Int) : ButtonStyle

    /** An icon alone on a round button. */
    data class IconCircleStyle(@DrawableRes val iconRes: Int) : ButtonStyle

    /** An icon alone on a button with rounded corners. */
    data class IconRectangleStyle(@DrawableRes val iconRes: Int) : ButtonStyle
}
