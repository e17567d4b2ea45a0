/*
 * Draws a match score as white text on a small rounded badge whose fill color the caller chooses.
 */
package team.lastmatches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.AppDimens
import org.melvorix.uikit.compose.color.StaticColors
import shapes.cornerShape
import typography.AppTypography

@Composable
fun TeamLastMatchScore(
    modifier: Modifier,
    score: String,
    backgroundColor: Color
) {
    // The caller's modifier comes first, then wrapContentSize shrinks the box to its content. As a
    // result, the background and corner shape cover just the padded text.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(backgroundColor, cornerShape(AppDimens.cornerRadius())),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits on the Text, inside the background, which gives the badge its margin. The
        // text color is always white, so backgroundColor should contrast with white.
        Text(
            text = score,
            modifier = Modifier.padding(
                vertical = AppDimens.verticalPadding(),
                horizontal = AppDimens.horizontalPadding()
            ),
            style = AppTypography.scoreTextStyle(),
            color = StaticColors.white
        )
    }
}
