/*
 * Renders a horizontal strip of promo-code cards, each with a remote logo, a countdown overlay and
 * an icon. HeroItemList splits the width equally among items, and HeroItem passes each share as
 * logoSize to a mobile (row) or tablet (column) layout. Both layouts use HeroLogo, which keeps the
 * logo grayscale while the timer runs. When the timer ends, its onFinished callback clears that
 * filter.
 */
package component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import coil3.compose.AsyncImage

import dimens.Dimens

import org.example.client.R

import model.PromoCodeInfo

import org.melvorix.cyber.game.core.compose.GameColors
import org.melvorix.cyber.game.core.compose.TimerCountDown
import org.melvorix.uikit.compose.color.StaticColors

import typography.TextStyles

import collections.EventList

@Composable
private fun HeroCountDownTimer(
    millis: Long,
    modifier: Modifier,
    onFinished: () -> Unit,
) {
    // Keyed on nothing, so a later change to millis does not reset this value. The TimerCountDown
    // callback below is its only writer.
    var remainingMillis by remember { mutableLongStateOf(millis) }

    TimerCountDown(millis) { time ->
        remainingMillis = time
    }

    // If time is at or below zero, nothing is drawn and onFinished runs during composition. A
    // starting millis of 0 therefore finishes on the first composition.
    if (remainingMillis > 0L) {
        Box(
            modifier = modifier
                .background(
                    brush = Brush.verticalGradient(listOf(StaticColors.transparent, StaticColors.black)),
                    shape = RoundedCornerShape(
                        bottomStart = Dimens.timerCornerRadius,
                        bottomEnd = Dimens.timerCornerRadius,
                    ),
                ),
        ) {
            // Starts at the normal size. Once it is switched to the small size, it never returns
            // to normal while this Box stays in composition.
            var fontSize by remember { mutableStateOf(Dimens.timerTextSize) }

            Text(
                text = remainingMillis.toString(),
                modifier = Modifier.align(Alignment.BottomCenter),
                color = StaticColors.white,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onTextLayout = { textLayoutResult ->
                    // Shrinks the text when it does not fit in one line
                    if (textLayoutResult.isLineEllipsized(0)) {
                        // The switch causes a new layout with the smaller size. If the text is
                        // still ellipsized, it is set to the same value again, so it cannot shrink
                        // further.
                        fontSize = Dimens.timerTextSizeSmall
                    }
                },
                style = TextStyles.timerTextStyle,
            )
        }
    } else {
        onFinished()
    }
}

@Composable
private fun HeroLogo(
    modifier: Modifier,
    logoUrl: String,
    logoSize: Dp,
    timerValue: Long,
) {
    // The logo is shown in grayscale while the timer is running
    var logoFilter by remember(timerValue) {
        // A timer of 0 means no filter, so the logo is in color. Any other value, negative
        // included, starts grayscale. Because the state is keyed on timerValue, a new value
        // rebuilds the filter and discards an earlier clear from onFinished.
        mutableStateOf<ColorFilter?>(
            if (timerValue == 0L) {
                null
            } else {
                ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
            }
        )
    }

    Box(
        modifier = modifier.padding(Dimens.logoPadding),
    ) {
        // The same painter is shown while the image loads and when loading fails.
        val placeholder = painterResource(R.drawable.ic_cyber_lol_hero_placeholder)
        AsyncImage(
            model = logoUrl,
            contentDescription = null,
            modifier = modifier.clip(RoundedCornerShape(Dimens.logoCornerRadius)),
            placeholder = placeholder,
            error = placeholder,
            contentScale = ContentScale.Crop,
            colorFilter = logoFilter,
        )

        // The overlay is logoSize wide and half as tall, anchored to the bottom. For example,
        // logoSize 72dp gives a 72×36dp strip.
        HeroCountDownTimer(
            millis = timerValue,
            modifier = Modifier
                .width(logoSize)
                .height(logoSize / 2)
                .align(Alignment.BottomCenter),
            onFinished = {
                logoFilter = null
            },
        )
    }
}

@Composable
private fun HeroItemMobile(
    item: PromoCodeInfo,
    logoSize: Dp,
) {
    // The card is shorter than it is wide. For example, with a width of 100dp, a cardHeightOffset
    // of 20dp and a timerCornerRadius of 8dp, innerHeight is 80dp and logoRealSize is 72dp.
    val innerHeight = logoSize - Dimens.cardHeightOffset
    val logoRealSize = innerHeight - Dimens.timerCornerRadius

    Row(
        modifier = Modifier
            .width(logoSize)
            .height(innerHeight)
            .background(
                color = GameColors.cardBackground,
                shape = RoundedCornerShape(Dimens.cardCornerRadius),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxHeight with aspectRatio 1 makes the logo an innerHeight square. The spacer and
        // icon take the remaining width to its right.
        HeroLogo(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1.0f),
            logoUrl = item.imageUrl,
            logoSize = logoRealSize,
            timerValue = item.timer,
        )

        Spacer(
            modifier = Modifier.width(Dimens.iconSpacing),
        )

        Image(
            painter = painterResource(item.iconResId),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun HeroItemTablet(
    item: PromoCodeInfo,
    logoSize: Dp,
) {
    // Here the card is taller than it is wide, which leaves room under the square logo for the
    // spacer and icon. With a width of 100dp, a cardHeightOffset of 20dp and a timerCornerRadius
    // of 8dp, innerHeight is 120dp and logoRealSize is 92dp.
    val innerHeight = Dimens.cardHeightOffset + logoSize
    val logoRealSize = logoSize - Dimens.timerCornerRadius

    Column(
        modifier = Modifier
            .width(logoSize)
            .height(innerHeight)
            .background(
                color = GameColors.cardBackground,
                shape = RoundedCornerShape(Dimens.cardCornerRadius),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth with aspectRatio 1 makes the logo a square the full width of the card.
        HeroLogo(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.0f),
            logoUrl = item.imageUrl,
            logoSize = logoRealSize,
            timerValue = item.timer,
        )

        Spacer(
            modifier = Modifier.height(Dimens.iconSpacing),
        )

        Image(
            painter = painterResource(item.iconResId),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun HeroItem(
    item: PromoCodeInfo,
    modifier: Modifier,
    isTablet: Boolean,
) {
    // maxWidth is the width this item received from its weight share, and it becomes the layout's
    // logoSize.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        if (isTablet) {
            HeroItemTablet(item, maxWidth)
        } else {
            HeroItemMobile(item, maxWidth)
        }
    }
}

@Composable
fun HeroItemList(
    heroItemList: EventList<PromoCodeInfo>,
    isTablet: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.listBottomPadding),
    ) {
        // Each item gets weight 1f, so all items share the width left after the spacers equally.
        // An empty list renders only the padded empty row.
        heroItemList.forEachIndexed { index, item ->
            HeroItem(
                item = item,
                modifier = Modifier.weight(1f),
                isTablet = isTablet,
            )

            // Spacers go only between items, so n items get n − 1 gaps.
            if (index != heroItemList.lastIndex) {
                Spacer(
                    modifier = Modifier.width(Dimens.itemSpacing),
                )
            }
        }
    }
}
