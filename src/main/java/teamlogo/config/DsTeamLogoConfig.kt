package teamlogo.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import logosize.cornerSize
import logosize.logoSize
import org.melvorix.uikit_sport.compose.team_logo.model.DsTeamLogoSizeType

/**
 * Remembers the circle logo configuration for the given style and size type.
 */
@Composable
internal fun rememberDsTeamLogoCircleConfig(
    style: LogoStyle,
    sizeType: DsTeamLogoSizeType,
): CircleLogoConfig = remember(style, sizeType) {
    // Rebuilt only when style or sizeType changes; otherwise the same instance survives
    // recomposition.
    CircleLogoConfig(
        logoSize = sizeType.logoSize(),
        placeholderColorKey = style.colorKey,
    )
}


/**
 * Remembers the square logo configuration for the given style and size type.
 */
@Composable
internal fun rememberDsTeamLogoSquareConfig(
    style: LogoStyle,
    sizeType: DsTeamLogoSizeType,
): SquareLogoConfig = remember(style, sizeType) {
    // Corner size, like logo size, is derived from sizeType alone.
    SquareLogoConfig(
        logoSize = sizeType.logoSize(),
        placeholderColorKey = style.colorKey,
        cornerSize = sizeType.cornerSize(),
    )
}
