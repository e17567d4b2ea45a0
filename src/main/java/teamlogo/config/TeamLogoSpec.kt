/*
 * Describes a team logo to draw, as either a circle or a square shape, each carrying a style, a
 * size type and the opponent's icon. The two variants hold the same fields, so the shape is told
 * apart by type alone.
 */
package teamlogo.config

import opponent.OpponentIcon
import org.melvorix.uikit_sport.compose.team_logo.model.DsTeamLogoSizeType

sealed interface TeamLogoSpec {

    data class CircleLogoSpec(
        val style: LogoStyle,
        val sizeType: DsTeamLogoSizeType,
        val opponentIcon: OpponentIcon,
    ) : TeamLogoSpec {
        /**
         * Prefixes Circle so this variant reads differently from the square one, whose fields are
         * the same.
         */
        override fun toString(): String =
            "Circle(style=$style, sizeType=$sizeType, opponentIcon=$opponentIcon)"
    }

    data class SquareLogoSpec(
        val style: LogoStyle,
        val sizeType: DsTeamLogoSizeType,
        val opponentIcon: OpponentIcon,
    ) : TeamLogoSpec {
        override fun toString(): String =
            "Square(style=$style, sizeType=$sizeType, opponentIcon=$opponentIcon)"
    }
}
