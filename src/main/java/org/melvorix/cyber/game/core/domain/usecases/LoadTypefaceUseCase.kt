package org.melvorix.cyber.game.core.domain.usecases

import java.io.File
import kotlinx.coroutines.withContext
import coroutines.CoroutineDispatchers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A discipline's own typeface: downloaded once from the back end's static path [url] into the app's
 * files as [fileName], then read from there. Returns the font file's path; "" for a discipline without
 * a typeface (empty url). A failed download throws.
 */
class LoadTypefaceUseCase(
    private val filesDir: File,
    private val baseUrl: () -> String,
    private val dispatchers: CoroutineDispatchers,
    private val client: OkHttpClient = OkHttpClient(),
) {
    suspend operator fun invoke(url: String, fileName: String): String {
        if (url.isEmpty() || fileName.isEmpty()) return ""
        return withContext(dispatchers.io) {
            val file = File(File(filesDir, FONTS_DIR), fileName)
            if (!file.exists()) {
                client.newCall(Request.Builder().url(baseUrl().trimEnd('/') + url).build()).execute().use { response ->
                    check(response.isSuccessful) { "Typeface $url: HTTP ${response.code}" }
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                    part.renameTo(file)
                }
            }
            file.path
        }
    }

    private companion object {
        const val FONTS_DIR = "cyber_fonts"
    }
}
