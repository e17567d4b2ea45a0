package dimens

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's dimensions, on a 4 dp grid. The spacing scale (xsm, smPlus, md, mdPlus, lg and the
 * z-sizes) serves list cells; the other groups serve the components named in their comments.
 */
object AppDimens {
    // Spacing and sizes of list cells.
    val Default_1dp: Dp = 1.dp
    val Default_12dp: Dp = 12.dp
    val padding_8: Dp = 8.dp
    val smPlus: Dp = 8.dp
    val xsm: Dp = 12.dp
    val md: Dp = 12.dp
    val mdPlus: Dp = 16.dp
    val lg: Dp = 24.dp
    val zxs: Dp = 8.dp
    val zmd: Dp = 16.dp
    val zlgPlus: Dp = 40.dp

    /** Minimum height of a cell with a single line of text. */
    val zsmPlus: Dp = 48.dp

    /** Minimum height of a cell with a text and a subtext. */
    val subtextCellMinHeight: Dp = 64.dp

    /** Minimum height of a cell without text and without a left icon. */
    val emptyCellMinHeight: Dp = 40.dp

    /** Space under the last item of a scrolling list. */
    val contentBottomPadding: Dp = 24.dp

    /** Gap between a row of cards and the content under it. */
    val bottomPadding: Dp = padding_8

    // Cards of a live or upcoming match between two teams.
    val horizontalPadding: Dp = 16.dp
    val headerHeight: Dp = 40.dp
    val logoHeight: Dp = 24.dp
    val topPadding: Dp = 8.dp
    val teamRowHeight: Dp = 72.dp
    val teamsRowHeight: Dp = 72.dp
    val scoreHeight: Dp = 32.dp
    val bottomRowTopPadding: Dp = 8.dp
    val spacerWidth: Dp = 16.dp
    val matchDescriptionHeight: Dp = 16.dp
    val descriptionTopPadding: Dp = 8.dp
    val descriptionHeight: Dp = 16.dp
    val descriptionBottomPadding: Dp = 8.dp

    /** Fixed card height: the period, team and statistics rows and the description fit in it. */
    val cardHeight: Dp = logoHeight + topPadding + teamRowHeight + bottomRowTopPadding +
        logoHeight + matchDescriptionHeight

    // Tables and event rows.
    val rowHeight: Dp = 28.dp
    val rowSpacing: Dp = 4.dp
    val cellPadding: Dp = 4.dp
    val cornerRadius: Dp = 4.dp
    val contentPadding: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val iconSize: Dp = 16.dp
    val iconSpacing: Dp = 4.dp
    val avatarSize: Dp = 32.dp
    val avatarCornerRadius: Dp = 16.dp

    /** Width of an event's icon slot: the icon and its padding on both sides. */
    val eventSlotWidth: Dp = contentSpacing + iconSize + contentSpacing

    /** Gap on both sides of a team's name and extra information. */
    val spacing: Dp = 8.dp

    /** Minimum height of a team's row in the match information. */
    val height0: Dp = 40.dp

    // Statistic headers and their loading skeleton.
    val minTextSize: TextUnit = 10.sp
    val maxTextSize: TextUnit = 14.sp
    val spaceSmall: Dp = 4.dp
    val skeletonHeight: Dp = 12.dp
    val skeletonRadius: Dp = 4.dp
    val skeletonTitleHeight: Dp = 24.dp
    val skeletonTitleRadius: Dp = 6.dp

    /** Corner radius of a score badge. */
    fun cornerRadius(): Dp = 4.dp

    /** Vertical padding of a score badge's text. */
    fun verticalPadding(): Dp = 2.dp

    /** Horizontal padding of a score badge's text. */
    fun horizontalPadding(): Dp = 6.dp

    // A team's header: its image, or two players' images, and its name.
    fun teamImageSize(): Dp = 56.dp
    fun teamImagePadding(): Dp = 4.dp
    fun playerImageSize(): Dp = 40.dp
    fun playerImagePadding(): Dp = 2.dp
    fun playerImagesSpacing(): Dp = 4.dp

    /** Side of a red-card badge and corner radius of a player's image. */
    fun smallSize(): Dp = 16.dp
    fun titleTopPadding(): Dp = 8.dp
    fun titleMinTextSize(): TextUnit = 10.sp
    fun titleMaxTextSize(): TextUnit = 14.sp

    // Buttons.
    fun largeHeight(): Dp = 56.dp
    fun mediumHeight(): Dp = 48.dp
    fun smallHeight(): Dp = 40.dp
    fun extraSmallHeight(): Dp = 24.dp
    fun minWidth(): Dp = 64.dp
    fun mediumValue(): Dp = 20.dp
    fun smallValue(): Dp = 16.dp
    fun extraSmallValue(): Dp = 12.dp
    fun outerPaddingRegular(): Dp = 16.dp
    fun outerPaddingCompact(): Dp = 12.dp
    fun innerPaddingRegular(): Dp = 12.dp
    fun innerPaddingCompact(): Dp = 8.dp
    fun verticalPaddingCompact(): Dp = 4.dp
    fun shapeRadius(): Dp = 8.dp
    fun cornerRadiusRegular(): Dp = 10.dp
    fun cornerRadiusCompact(): Dp = 6.dp
    fun cornerRadiusIconRegular(): Dp = 8.dp
    fun cornerRadiusIconCompact(): Dp = 4.dp
    fun loadingIndicatorWidth(): Dp = 2.dp

    /** A button label's colour: the content colour that the enclosing button provides. */
    @Composable
    @ReadOnlyComposable
    fun labelColor(): Color = LocalContentColor.current

    // Game cards dealt in up to two rows of five, the second row centred under the first.
    fun cardWidth(): Dp = 32.dp
    fun cardHeight(): Dp = 44.dp

    /** Horizontal step from one card to the next; the cards overlap. */
    fun cardStep(): Dp = 24.dp

    /** Offset of the first row from the container's edge. */
    fun cardBaseOffset(): Dp = 0.dp

    /** Wide enough for five cards, so a full first row starts at the container's edge. */
    fun cardsContainerWidth(): Dp = cardWidth() + cardStep() * 4

    /** Tall enough for two rows with a small gap between them. */
    fun cardsContainerHeight(): Dp = cardHeight() * 2 + 4.dp
}
