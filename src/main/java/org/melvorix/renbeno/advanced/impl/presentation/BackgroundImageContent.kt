/*
 * Draws the screen background as an image loaded from the url in the ui state, cropped to fill the
 * bounds that the caller's modifier gives it.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import tb.CatalogIcons

internal class BackgroundImageContent(
    private val uiState: State<EvdeDexUiState>,
) : @Composable BoxScope.(Modifier) -> Unit {

    @Composable
    override fun invoke(
        scope: BoxScope,
        backgroundModifier: Modifier,
    ) {
        scope.BackgroundContent(backgroundModifier)
    }

    @Composable
    private fun BoxScope.BackgroundContent(modifier: Modifier) {
        // Reading uiState.value here recomposes the image when the url changes; the same local
        // drawable is shown while loading and if loading fails.
        AsyncImage(
            model = uiState.value.backgroundUrl,
            contentDescription = null,
            modifier = modifier,
            error = painterResource(CatalogIcons.statistic_back),
            placeholder = painterResource(CatalogIcons.statistic_back),
            contentScale = ContentScale.Crop
        )
    }
}
