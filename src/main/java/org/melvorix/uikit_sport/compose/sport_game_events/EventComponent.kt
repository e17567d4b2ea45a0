/*
 * Draws one game event as a row of five slots: a player column, an event icon column, a center
 * block, a second event icon column and a second player column. EventComponent picks one side from
 * the event's team side and passes a visibility flag to each side slot. Each hidden slot becomes a
 * spacer, so the row keeps its shape. The player rows pass the tapped person's id to
 * onPlayerClick. The left and right helpers mirror each other: on the left the name comes first
 * and is end-aligned, on the right the avatar comes first and the name is start-aligned.
 */
package org.melvorix.uikit_sport.compose.sport_game_events

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import dimens.AppDimens
import org.melvorix.uikit_sport.compose.sport_game_events.model.DsTeamSideUiPosition
import textstyle.composeTextStyle
import typography.AppTypography
import org.example.client.R
import uimodel.EventUiModel

@Composable
fun EventComponent(
    gameEventUiModel: EventUiModel.GameEventUiModel,
    modifier: Modifier = Modifier,
    onPlayerClick: (String) -> Unit,
) {
    // The event is drawn on the side of the team it belongs to; the other side stays empty.
    val isLeft = gameEventUiModel.teamSide == DsTeamSideUiPosition.LEFT
    // IntrinsicSize.Max sets the row to the tallest slot's intrinsic height, which is usually a
    // player column showing both player and assistant. The icon and center slots are then centered
    // vertically against that height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both player slots use weight(1f), so they split the width left over once the icon and
        // center slots are measured. For example, a 360dp row with 160dp of fixed slots gives each
        // side 100dp, whether or not that side shows anything.
        LeftPlayer(
            gameEventUiModel = gameEventUiModel,
            isVisible = isLeft,
            modifier = Modifier.weight(1f),
            onPlayerClick = onPlayerClick
        )
        // hasAssistant uses the same non-empty-id test as the player columns, so the icon column
        // and the assistant row agree on whether an assistant exists.
        EventLeft(
            isVisible = isLeft,
            isAssistantInactive = gameEventUiModel.isAssistantInactive,
            hasAssistant = gameEventUiModel.assistant.id.isNotEmpty(),
            image = gameEventUiModel.eventImage
        )
        // The center slot is composed on every call, whichever side is active.
        EventCenter(gameEventUiModel.centerTitle, gameEventUiModel.centerSubtitle)
        EventRight(
            isVisible = !isLeft,
            isAssistantInactive = gameEventUiModel.isAssistantInactive,
            hasAssistant = gameEventUiModel.assistant.id.isNotEmpty(),
            image = gameEventUiModel.eventImage
        )
        RightPlayer(
            gameEventUiModel = gameEventUiModel,
            isVisible = !isLeft,
            modifier = Modifier.weight(1f),
            onPlayerClick = onPlayerClick
        )
    }
}

@Composable
fun LeftPlayer(
    gameEventUiModel: EventUiModel.GameEventUiModel,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onPlayerClick: (String) -> Unit,
) {
    // When hidden, the Spacer takes the caller's modifier, so the weight(1f) from EventComponent
    // still reserves this slot's share of the width.
    if (isVisible) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.contentSpacing)
        ) {
            // Only the displayed name falls back to fallbackPlayer. The avatar and the id sent on
            // tap still come from player, so a tap on a fallback name reports player.id.
            val playerName = gameEventUiModel.player.name.ifEmpty { gameEventUiModel.fallbackPlayer.name }
            // secondaryText carries the player's image URL, which PlayerEventLeft loads as the
            // avatar.
            PlayerEventLeft(
                primaryText = playerName,
                secondaryText = gameEventUiModel.player.image,
                onClick = { onPlayerClick(gameEventUiModel.player.id) }
            )
            // The assistant row depends only on a non-empty id. An assistant with an id but an
            // empty name still gets a row with a blank name and an avatar.
            if (gameEventUiModel.assistant.id.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
                // This overload takes isDimmed, so an inactive assistant is still shown but drawn
                // at half opacity.
                PlayerEventLeft(
                    primaryText = gameEventUiModel.assistant.name,
                    secondaryText = gameEventUiModel.assistant.image,
                    isDimmed = gameEventUiModel.isAssistantInactive,
                    onClick = { onPlayerClick(gameEventUiModel.assistant.id) }
                )
            }
        }
    } else {
        // This empty weighted slot fills the space opposite the active side.
        Spacer(modifier = modifier)
    }
}

@Composable
fun RightPlayer(
    gameEventUiModel: EventUiModel.GameEventUiModel,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onPlayerClick: (String) -> Unit,
) {
    // Mirrors LeftPlayer with the right-hand row layout. The same name fallback and assistant
    // rules apply.
    if (isVisible) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.contentSpacing)
        ) {
            val playerName = gameEventUiModel.player.name.ifEmpty { gameEventUiModel.fallbackPlayer.name }
            PlayerEventRight(
                primaryText = playerName,
                secondaryText = gameEventUiModel.player.image,
                onClick = { onPlayerClick(gameEventUiModel.player.id) }
            )
            // As on the left, the assistant appears only when its id is non-empty.
            if (gameEventUiModel.assistant.id.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
                PlayerEventRight(
                    primaryText = gameEventUiModel.assistant.name,
                    secondaryText = gameEventUiModel.assistant.image,
                    isDimmed = gameEventUiModel.isAssistantInactive,
                    onClick = { onPlayerClick(gameEventUiModel.assistant.id) }
                )
            }
        }
    } else {
        // Keeps the caller's weight so the right slot still takes half of the flexible width.
        Spacer(modifier = modifier)
    }
}

@Composable
fun EventLeft(
    isVisible: Boolean,
    isAssistantInactive: Boolean,
    hasAssistant: Boolean,
    image: String,
) {
    // Shows the event image, plus the assistant icon when one applies, on the active side only.
    if (isVisible) {
        Column(
            modifier = Modifier.padding(horizontal = AppDimens.contentSpacing)
        ) {
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.size(AppDimens.iconSize),
            )
            // The icon needs an assistant that is also active. An inactive assistant still gets a
            // dimmed row in the player column but no icon here.
            if (hasAssistant && !isAssistantInactive) {
                Spacer(modifier = Modifier.height(AppDimens.iconSpacing))
                Image(
                    painter = painterResource(id = R.drawable.ic_game_assistant),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                )
            }
        }
    } else {
        // A hidden icon slot becomes a fixed-width gap of eventSlotWidth instead of collapsing to
        // zero.
        Spacer(modifier = Modifier.width(AppDimens.eventSlotWidth))
    }
}

@Composable
fun EventRight(
    isVisible: Boolean,
    isAssistantInactive: Boolean,
    hasAssistant: Boolean,
    image: String,
) {
    // Same as EventLeft. The two differ only in which side passes isVisible = true.
    if (isVisible) {
        Column(
            modifier = Modifier.padding(horizontal = AppDimens.contentSpacing)
        ) {
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.size(AppDimens.iconSize),
            )
            // Uses the same assistant icon rule as the left slot.
            if (hasAssistant && !isAssistantInactive) {
                Spacer(modifier = Modifier.height(AppDimens.iconSpacing))
                Image(
                    painter = painterResource(id = R.drawable.ic_game_assistant),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                )
            }
        }
    } else {
        // The hidden right icon slot becomes the same fixed gap.
        Spacer(modifier = Modifier.width(AppDimens.eventSlotWidth))
    }
}

/**
 * Used for rows that are never dimmed: the name first, then the avatar, so the avatar sits next to
 * the event icon.
 */
@Composable
fun PlayerEventLeft(
    primaryText: String,
    secondaryText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The whole row is one tap target. With a null interaction source and indication, taps still
    // fire onClick but show no press ripple.
    Row(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the name all the width the avatar leaves. End alignment keeps short
        // names against the avatar. Long names wrap to two lines and are then cut off with an
        // ellipsis.
        Text(
            modifier = Modifier
                .padding(
                    end = AppDimens.contentSpacing
                )
                .weight(weight = 1f),
            text = primaryText,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = composeTextStyle(AppTypography.playerName),
            textAlign = TextAlign.End,
        )
        // The same drawable serves as the loading placeholder and the error image, so the avatar
        // slot is never empty while the URL loads or after it fails.
        val placeholder = painterResource(id = R.drawable.ic_glyph_placeholder_player_secondary60)
        AsyncImage(
            modifier = Modifier
                .size(AppDimens.avatarSize)
                .clip(RoundedCornerShape(AppDimens.avatarCornerRadius)),
            model = secondaryText,
            error = placeholder,
            placeholder = placeholder,
            contentDescription = null,
        )
    }
}

/**
 * Same layout as the overload above. When isDimmed is true, alpha 0.5 is applied to the name and
 * the avatar separately.
 */
@Composable
fun PlayerEventLeft(
    primaryText: String,
    secondaryText: String,
    isDimmed: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Same tap handling as the other rows: onClick fires with no visual press feedback.
    Row(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .padding(
                    end = AppDimens.contentSpacing
                )
                .weight(weight = 1f)
                .alpha(if (isDimmed) 0.5f else 1f),
            text = primaryText,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = composeTextStyle(AppTypography.playerName),
            textAlign = TextAlign.End,
        )
        // The placeholder and error image are the same here too. The dimming alpha is applied
        // after clipping, so the placeholder is dimmed as well.
        val placeholder = painterResource(id = R.drawable.ic_glyph_placeholder_player_secondary60)
        AsyncImage(
            modifier = Modifier
                .size(AppDimens.avatarSize)
                .clip(RoundedCornerShape(AppDimens.avatarCornerRadius))
                .alpha(if (isDimmed) 0.5f else 1f),
            model = secondaryText,
            error = placeholder,
            placeholder = placeholder,
            contentDescription = null,
        )
    }
}

/**
 * Mirror of PlayerEventLeft: the avatar comes first so it sits next to the right event icon, and
 * the name follows, start-aligned.
 */
@Composable
fun PlayerEventRight(
    primaryText: String,
    secondaryText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same drawable covers both the loading and failed states of the avatar.
        val placeholder = painterResource(id = R.drawable.ic_glyph_placeholder_player_secondary60)
        AsyncImage(
            modifier = Modifier
                .size(AppDimens.avatarSize)
                .clip(RoundedCornerShape(AppDimens.avatarCornerRadius)),
            model = secondaryText,
            error = placeholder,
            placeholder = placeholder,
            contentDescription = null,
        )
        // The name takes the remaining width, wraps to at most two lines, then ends with an
        // ellipsis.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    start = AppDimens.contentSpacing
                ),
            text = primaryText,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = composeTextStyle(AppTypography.playerName),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Dimmed right-side variant. The avatar and the name each get alpha 0.5 when isDimmed is true.
 */
@Composable
fun PlayerEventRight(
    primaryText: String,
    secondaryText: String,
    isDimmed: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val placeholder = painterResource(id = R.drawable.ic_glyph_placeholder_player_secondary60)
        // The alpha comes last in the chain, so the clipped avatar or its placeholder is dimmed as
        // a whole.
        AsyncImage(
            modifier = Modifier
                .size(AppDimens.avatarSize)
                .clip(RoundedCornerShape(AppDimens.avatarCornerRadius))
                .alpha(if (isDimmed) 0.5f else 1f),
            model = secondaryText,
            error = placeholder,
            placeholder = placeholder,
            contentDescription = null,
        )
        // The start padding separates the name from the avatar. When isDimmed is true, the name is
        // faded to match the avatar.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    start = AppDimens.contentSpacing
                )
                .alpha(if (isDimmed) 0.5f else 1f),
            text = primaryText,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = composeTextStyle(AppTypography.playerName),
            textAlign = TextAlign.Start,
        )
    }
}
