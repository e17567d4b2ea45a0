/*
 * Lays out four caller-supplied composable slots in one Box: background, toolbar, cards, then
 * sub-games, so later slots draw over earlier ones. Three view bindings are inflated once and
 * handed to the cards and sub-games slots, which can embed those classic views inside Compose. The
 * background slot gets a modifier that pins it to the top centre at full width and a fixed height
 * from a dimension resource.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import mz0.R
import nz0.BroadcastingBinding
import nz0.SubGamesBinding
import nz0.ZoneBinding

@Composable
internal fun EvdeDexScreen(
    cards: @Composable BoxScope.(
        broadcastingBinding: BroadcastingBinding,
        zoneBinding: ZoneBinding
    ) -> Unit,
    subGames: @Composable BoxScope.(subGamesBinding: SubGamesBinding) -> Unit,
    background: @Composable BoxScope.(modifier: Modifier) -> Unit,
    toolbar: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
) {
    // The hosting view's context is used to inflate every binding below.
    val view = LocalView.current

    // remember keeps each binding across recompositions; without it each recomposition would
    // inflate a new view tree.
    val subGamesBinding = remember {
        // The throwaway FrameLayout only supplies layout params; false leaves the root unattached
        // so a slot can attach it.
        SubGamesBinding.inflate(LayoutInflater.from(view.context), FrameLayout(view.context), false)
    }

    val broadcastingBinding = remember {
        BroadcastingBinding.inflate(LayoutInflater.from(view.context), FrameLayout(view.context), false)
    }

    val zoneBroadcastingBinding = remember {
        ZoneBinding.inflate(LayoutInflater.from(view.context), FrameLayout(view.context), false)
    }

    Box(
        modifier = modifier
    ) {
        background(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(
                    dimensionResource(R.dimen.advanced_background_height)
                )
        )

        toolbar()

        cards(
            broadcastingBinding,
            zoneBroadcastingBinding
        )

        subGames(subGamesBinding)
    }
}
