/*
 * Draws one team's block in a header: either a single team image, with an optional red card badge,
 * or two player images side by side, and then the team name below. Which layout appears depends
 * only on teamUiModel.hasTwoPlayers(). headerModel is read only for the two red card counts, and
 * redCardAlignment both chooses which count applies and where the badge sits. Each image URL comes
 * from a new UrlBuilder built from the model's image path, and the same placeholder painter is
 * shown while loading and on error.
 */
package statistic.tabs.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import badge.BadgeType
import badge.CardCountBadge
import coil3.compose.AsyncImage
import dimens.AppDimens
import model.HeaderUiModel
import model.TeamUiModel
import org.melvorix.uikit.compose.utils.AutoSizeText
import resources.IconResources
import shape.ButtonBorders
import theme.AppTheme
import typography.AppTypography
import org.example.client.R
import url.UrlBuilder

/**
 * The caller's modifier goes only on the outer Column. redCardAlignment has an effect only in the
 * single-image layout, and only with BottomEnd or BottomStart.
 */
@Composable
fun TeamComponent(
    teamUiModel: TeamUiModel,
    headerModel: HeaderUiModel,
    redCardAlignment: Alignment,
    modifier: Modifier = Modifier,
) {
    // Horizontal centring lines up the image block and the name, whichever of the two image
    // layouts is narrower or wider.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The check is negated, so the single-image branch runs when the team does not have two
        // players.
        if (!teamUiModel.hasTwoPlayers()) {
            // Single team image with an optional red card counter in the given corner
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Modifier order matters here: size fixes the outer box, and background paints it
                // white in the default shape. padding then insets the image so the white shows as
                // a frame, and clip shapes only the inset image. Swapping background and padding
                // would drop the frame.
                AsyncImage(
                    model = UrlBuilder().imagePath(teamUiModel.teamImage()).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.teamImageSize())
                        .background(AppTheme.colors().white, ButtonBorders.defaultShape())
                        .padding(AppDimens.teamImagePadding())
                        .clip(ButtonBorders.defaultShape()),
                    placeholder = IconResources.painter(R.drawable.ic_glyph_placeholder_player_colored),
                    error = IconResources.painter(R.drawable.ic_glyph_placeholder_player_colored),
                    contentScale = ContentScale.Crop,
                )
                // The alignment picks which counter is shown: Alignment.BottomEnd shows the first red
                // card count and Alignment.BottomStart the second. Any other alignment, or a count of
                // zero or less, shows no badge.
                if (redCardAlignment == Alignment.BottomEnd && headerModel.firstRedCardCount() > 0) {
                    // The badge is placed with the same alignment value that selected it, so the
                    // selector and the corner always match. For example, BottomEnd with
                    // firstRedCardCount() of 2 passes 2 to CardCountBadge at the bottom-end
                    // corner.
                    CardCountBadge(
                        headerModel.firstRedCardCount(),
                        BadgeType.RedCard,
                        Modifier.align(redCardAlignment).size(AppDimens.smallSize())
                    )
                } else if (redCardAlignment == Alignment.BottomStart && headerModel.secondRedCardCount() > 0) {
                    CardCountBadge(
                        headerModel.secondRedCardCount(),
                        BadgeType.RedCard,
                        Modifier.align(redCardAlignment).size(AppDimens.smallSize())
                    )
                }
            }
        } else {
            // Two player images side by side
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The white frame uses roundedShape(smallSize) while the clip uses defaultShape,
                // so the frame corners and the image corners can differ.
                AsyncImage(
                    model = UrlBuilder().imagePath(teamUiModel.firstPlayerImage()).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.playerImageSize())
                        .background(
                            AppTheme.colors().white,
                            ButtonBorders.roundedShape(AppDimens.smallSize())
                        )
                        .padding(AppDimens.playerImagePadding())
                        .clip(ButtonBorders.defaultShape()),
                    placeholder = IconResources.painter(R.drawable.ic_glyph_placeholder_player_colored),
                    error = IconResources.painter(R.drawable.ic_glyph_placeholder_player_colored),
                    contentScale = ContentScale.Crop,
                )
                // This empty Box has only a width, so it acts as the horizontal gap between the
                // two player images.
                Box(Modifier.width(AppDimens.playerImagesSpacing()))
                // Same styling as the first player image, but loads secondPlayerImage().
                AsyncImage(
                    model = UrlBuilder().imagePath(teamUiModel.secondPlayerImage()).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.playerImageSize())
                        .background(
                            AppTheme.colors().white,
                            ButtonBorders.roundedShape(AppDimens.smallSize())
                        )
                        .padding(AppDimens.playerImagePadding())
                        .clip(ButtonBorders.defaultShape()),
                    placeholder = IconResources.painter(R.drawable.ic_glyph_placeholder_player_colored),
                    error = IconResources.painter(R.drawable.ic_glyph_placeholder_player_colored),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // Placed after the if/else, so both layouts show the name. The text scales between the min
        // and max sizes and is cut off with an ellipsis past three lines.
        AutoSizeText(
            text = teamUiModel.teamName(),
            modifier = Modifier.padding(top = AppDimens.titleTopPadding()),
            color = AppTheme.colors().white,
            minTextSize = AppDimens.titleMinTextSize(),
            maxTextSize = AppDimens.titleMaxTextSize(),
            alignment = Alignment.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTypography.titleStyle(),
        )
    }
}
