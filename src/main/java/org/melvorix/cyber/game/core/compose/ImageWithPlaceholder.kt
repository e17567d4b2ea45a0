/*
 * Shows a remote image with a local tinted drawable as the fallback. The fallback is used when
 * there is no address to load, and after a load of the address fails. A remembered flag is
 * switched by the loader's error callback, and recomposition then swaps the image for the
 * fallback.
 */
package org.melvorix.cyber.game.core.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage

/**
 * The image at [url]; the [placeholder] drawable tinted [placeholderTint] while there is no address
 * or when loading it fails.
 */
@Composable
fun ImageWithPlaceholder(
    url: String,
    @DrawableRes placeholder: Int,
    placeholderTint: Color,
    imageModifier: Modifier,
    placeholderModifier: Modifier,
    contentScale: ContentScale,
) {
    // The flag is keyed on url, so a new address clears an earlier failure and gets a fresh load
    // attempt.
    var failed by remember(url) { mutableStateOf(false) }
    // A blank url never reaches the loader. After a failed load, the failed flag sends later
    // compositions down this branch too.
    if (url.isBlank() || failed) {
        Image(
            painter = painterResource(placeholder),
            contentDescription = null,
            modifier = placeholderModifier,
            colorFilter = ColorFilter.tint(placeholderTint),
        )
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = contentScale,
            onError = { failed = true },
        )
    }
}
