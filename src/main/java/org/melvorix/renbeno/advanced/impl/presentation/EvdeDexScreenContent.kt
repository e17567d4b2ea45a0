package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import databinding.BroadcastingBinding
import databinding.ZoneBinding
import defaultcard.DefaultCardInfoGameContent
import dimens.AppDimens
import extendedcard.ExtendedCardInfoGameContent
import org.melvorix.renbeno.advanced.impl.presentation.models.BroadcastCardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CompactCardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.DefaultCardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.ExtendedCardInfoGame
import resources.DimenRes

/**
 * Horizontal row of game cards; broadcasting and zone cards host the given view bindings.
 */
@Composable
fun ColumnScope.EvdeDexScreenContent(
    broadcastingBinding: BroadcastingBinding,
    zoneBinding: ZoneBinding,
    uiState: State<EvdeDexUiState>,
    fragment: EvdeDexFragment,
    modifier: Modifier
) {
    // Keys are the card types, so each type may appear only once in matchInfoCardList; Compose
    // rejects duplicate keys in a lazy list. The row is built from a fresh Modifier, so the
    // caller's modifier is applied only to the cards, each of which fills the row width.
    LazyRow(modifier = Modifier.align(Alignment.CenterHorizontally)
        .fillMaxWidth()
        .padding(top = AppDimens.padding_8)
        .windowInsetsPadding(WindowInsets.navigationBars)
        .height(dimensionResource(DimenRes.size_216)),
        content = {
                itemsIndexed(
                    items = uiState.value.matchInfoCardList.value,
                    key = { _, type -> type },
                ) { _, type ->
                    when (type) {
                        CardInfoGame.Type.PENALTY -> TODO("Реализовать в рамках MobAndroid-54548")

                        CardInfoGame.Type.COMMON -> {
                            // Binding the value to a val lets the when smart-cast it. Reading the
                            // state here makes this item recompose when the card info changes.
                            when (val cardInfoGame = uiState.value.cardCommon.value) {
                                is DefaultCardInfoGame -> DefaultCardInfoGameContent(
                                    cardInfoGame,
                                    modifier.fillParentMaxWidth().fillMaxHeight(),
                                )

                                is ExtendedCardInfoGame -> ExtendedCardInfoGameContent(
                                    modifier.fillParentMaxWidth().fillMaxHeight(),
                                    cardInfoGame,
                                )

                                is CompactCardInfoGame -> TODO()

                                is BroadcastCardInfoGame -> TODO()

                                // While no card info is present, the COMMON slot renders nothing
                                // but keeps its place in the row.
                                null -> {}
                            }
                        }

                        CardInfoGame.Type.LINE_STATISTIC -> TODO("Реализовать в рамках MobAndroid-54551")

                        CardInfoGame.Type.HOSTS_VS_GUESTS -> TODO("Реализовать в рамках MobAndroid-54550")

                        CardInfoGame.Type.SHORT_STATISTIC -> TODO("Реализовать в рамках MobAndroid-54553")

                        CardInfoGame.Type.MATCH_REVIEW -> TODO("Реализовать в рамках MobAndroid-54552")

                        CardInfoGame.Type.FOOTBALL_ACTIVE_ZONES -> {}

                        CardInfoGame.Type.STADIUM -> {}

                        CardInfoGame.Type.WEATHER -> {}

                        CardInfoGame.Type.BROADCASTING -> {
                            // The factory hands over the existing binding root rather than
                            // building a view, so this card must be composed at most once at a
                            // time, because an Android View can have only one parent. The update
                            // block reruns whenever cardVideoBroadcastingUiModel changes, and a null
                            // value leaves the container as it is.
                            AndroidView(
                                factory = { broadcastingBinding.root },
                                modifier = modifier.fillParentMaxWidth().fillMaxHeight(),
                                update = {
                                    uiState.value.cardVideoBroadcastingUiModel.value?.let { cardVideoBroadcastingUiModel ->
                                        fragment.showBroadcasting(
                                            cardVideoBroadcastingUiModel.params,
                                            fragment.childFragmentManager,
                                            broadcastingBinding.fragmentContainer.id,
                                            fragment.broadcastingFragmentFactory,
                                        )
                                    }
                                },
                            )
                        }

                        // This uses the zone card's broadcasting params and targets the zone
                        // binding's own fragmentContainer id, so the child fragment is placed
                        // inside the zone layout.
                        CardInfoGame.Type.ZONE -> {
                            AndroidView(
                                factory = { zoneBinding.root },
                                modifier = modifier.fillParentMaxWidth().fillMaxHeight(),
                                update = {
                                    uiState.value.cardZoneBroadcastingUiModel.value?.let { cardZoneBroadcastingUiModel ->
                                        fragment.showBroadcasting(
                                            cardZoneBroadcastingUiModel.params,
                                            fragment.childFragmentManager,
                                            zoneBinding.fragmentContainer.id,
                                            fragment.broadcastingFragmentFactory,
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            })
}
