/*
 * Turns a StatusUiModel into one status line and draws it with AutoResizeText below the header
 * content. Plain text is shown as is. Both time cases format their timestamp with
 * DateFormatter.formatTime, using the device's 12/24-hour preference from the current context. The
 * suffix case then adds a space and its suffix.
 */
package statistic.composable.header

import android.text.format.DateFormat
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import date.DateFormatter
import dimens.AppDimens
import org.melvorix.uikit.compose.utils.AutoResizeText
import textstyle.toTextStyle
import typography.AppTypography
import uimodel.StatusUiModel

@Composable
internal fun BottomDateLabel(
    statusUiModel: StatusUiModel,
    modifier: Modifier = Modifier,
) {
    // The when covers all three StatusUiModel cases. For example, a TimestampWithSuffix whose
    // suffix is "left" yields the formatted time, one space, then "left". Only the Text case skips
    // DateFormatter.
    val text = when (statusUiModel) {
        is StatusUiModel.Text -> statusUiModel.value
        is StatusUiModel.Time -> DateFormatter.formatTime(
            is24HourFormat = DateFormat.is24HourFormat(
                LocalContext.current
            ),
            timeStamp = statusUiModel.timestamp,
        )

        is StatusUiModel.TimestampWithSuffix -> {
            "${
                DateFormatter.formatTime(
                    is24HourFormat = DateFormat.is24HourFormat(
                        LocalContext.current,
                    ),
                    timeStamp = statusUiModel.timestamp,
                )
            } ${statusUiModel.suffix}"
        }
    }

    // The text is held to one line between the min and max sizes and ends in an ellipsis when cut.
    // The top spacing is added after whatever modifier the caller passes.
    AutoResizeText(
        text = text,
        fontStyle = AppTypography.label.toTextStyle(),
        minTextSize = AppDimens.minTextSize,
        maxTextSize = AppDimens.maxTextSize,
        fontMaxLines = 1,
        modifier = modifier.padding(top = AppDimens.spaceSmall),
        centerAlignment = Alignment.Center,
        overflow = TextOverflow.Ellipsis,
    )
}
