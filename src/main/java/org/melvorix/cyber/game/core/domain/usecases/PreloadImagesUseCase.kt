package org.melvorix.cyber.game.core.domain.usecases

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads [images] into the image loader's caches, one after another, so a screen draws them without
 * waiting (a path of the back end's static files is read from [baseUrl]); emits once they are all loaded (an image that fails to load is skipped).
 */
class PreloadImagesUseCase(private val context: Context, private val baseUrl: () -> String) {
    operator fun invoke(images: List<String>): Flow<Unit> = flow {
        val loader = SingletonImageLoader.get(context)
        images.forEach { url ->
            val fullUrl = if (url.startsWith("/")) baseUrl().trimEnd('/') + url else url
            runCatching { loader.execute(ImageRequest.Builder(context).data(fullUrl).build()) }
        }
        emit(Unit)
    }
}
