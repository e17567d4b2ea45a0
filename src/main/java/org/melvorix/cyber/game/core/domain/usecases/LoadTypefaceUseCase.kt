package org.melvorix.cyber.game.core.domain.usecases

import java.io.File
import kotlinx.coroutines.withContext
import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import url.UrlBuilder

/**
 * A discipline's own typeface: downloaded once from the back end's static path [url] into the app's
 * files as [fileName], then read from there. Returns the font file's path; "" for a discipline without
 * a typeface (empty url). A failed download throws.
 */
class LoadTypefaceUseCase(
    private val filesDir: File,
    private val serviceGenerator: ServiceGenerator,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(url: String, fileName: String): String {
        if (url.isEmpty() || fileName.isEmpty()) return ""
        return withContext(dispatchers.io) {
            val file = File(File(filesDir, FONTS_DIR), fileName)
            if (!file.exists()) {
                val body = serviceGenerator.getService(TypefaceApi::class).download(UrlBuilder(serviceGenerator.baseUrl()).path(url).build())
                file.parentFile?.mkdirs()
                val part = File(file.path + ".part")
                part.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
                part.renameTo(file)
            }
            file.path
        }
    }

    interface TypefaceApi {
        @Streaming
        @GET
        suspend fun download(@Url url: String): ResponseBody
    }

    private companion object {
        const val FONTS_DIR = "cyber_fonts"
    }
}
