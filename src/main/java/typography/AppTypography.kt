package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import textstyle.toTextStyle

/**
 * The app's text styles. Sizes follow the design scale: 12 sp for captions and table cells,
 * 14 sp for body text and titles, 16 sp for large text, 20 sp for scores.
 */
object AppTypography {
    /** Design token of small labels: dates, hints. */
    val label = TextToken(12.sp, 16.sp, FontWeight.Normal)

    /** Design token of titles: event and tournament names. */
    val title = TextToken(14.sp, 20.sp, FontWeight.Medium)

    /** Design token of player names in event rows. */
    val playerName = TextToken(12.sp, 16.sp, FontWeight.Medium)

    /** Large body text: the period of a match on a card. */
    val bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)

    /** Body text: the score on a card. */
    val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

    /** Small body text: the description under a card. */
    val bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)

    /** Table cells: numbers, team names, statistics. */
    val textStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)

    /** A header title of up to two lines. */
    val titleStyle = title.toTextStyle()

    /** The score between two teams. */
    val scoreStyle = TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)

    /** The description line under a score. */
    val descriptionStyle = bodySmall

    /** A title, such as a team's name. */
    fun title(): TextStyle = title.toTextStyle()

    /** A header title; the same as [titleStyle]. */
    fun titleStyle(): TextStyle = titleStyle

    /** Captions and extra information beside a title. */
    fun caption(): TextStyle = label.toTextStyle()

    /** The score of a past match on a badge. */
    fun scoreTextStyle(): TextStyle =
        TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold)

    /** Label of a large button. */
    fun textLarge(): TextStyle =
        TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

    /** Label of a medium or small button. */
    fun textMedium(): TextStyle =
        TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)

    /** Label of an extra-small button. */
    fun textExtraSmall(): TextStyle =
        TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
}
