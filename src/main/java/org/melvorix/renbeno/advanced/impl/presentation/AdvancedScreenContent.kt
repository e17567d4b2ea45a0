/*
 * Hosts a view-based sub-games layout inside a Box and swaps the child fragment shown in it as the
 * state changes. invoke passes the Box scope to the private composable, which wraps the binding's
 * layout in an AndroidView. Its update block reads the sub-games state and asks the fragment to
 * show either sub-games or related games. Both go into the binding's fragment container through
 * the fragment's child fragment manager.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import nz0.SubGamesBinding
import tb.DimenRes
import dimens.AppDimens

internal class AdvancedScreenContent(
    private val modifier: Modifier,
    private val uiState: State<EvdeDexUiState>,
    private val fragment: EvdeDexFragment,
) : @Composable BoxScope.(SubGamesBinding) -> Unit {
    @Composable
    override fun invoke(
        scope: BoxScope,
        subGamesBinding: SubGamesBinding,
    ) {
        scope.AdvancedScreenContent(subGamesBinding)
    }

    @Composable
    private fun BoxScope.AdvancedScreenContent(subGamesBinding: SubGamesBinding) {
        // The factory returns the binding's existing layout instead of building a view from the
        // context, so the view comes from whoever made the binding. The top padding is the app's
        // bottom padding plus the 216 size dimension, and the navigation bar insets are added on
        // top of that padding.
        AndroidView(
            factory = { context ->
                (subGamesBinding.subGamesLayout)
            },
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.Center)
                .padding(
                    top = AppDimens.bottomPadding + dimensionResource(id = DimenRes.size_216),
                )
                .windowInsetsPadding(WindowInsets.navigationBars),
            // Attaches the child screen that matches the current sub-games state.
            update = { subGames ->
                when (val state = uiState.value.subGamesUiState.value) {
                    is EvdeDexSubGamesState.SubGamesContent -> {
                        // The state is read inside update, so Compose reruns update when it
                        // changes, and this show call is made again with the new params.
                        fragment.showSubGames(
                            state.subGamesParams,
                            fragment.childFragmentManager,
                            subGamesBinding.fragmentContainer.id,
                            fragment.subGamesScreenFactory(),
                        )
                    }

                    is EvdeDexSubGamesState.RelatedTransfer -> {
                        fragment.showRelatedGames(
                            state.relatedParams,
                            fragment.childFragmentManager,
                            subGamesBinding.fragmentContainer.id,
                            fragment.relatedGamesScreenFactory(),
                        )
                    }
                }
            },
        )
    }
}
