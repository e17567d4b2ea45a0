/*
 * Preview and video files take the same two steps. fileInfo sends a HEAD with a Range for the
 * bytes already on disk and returns the url, the offset to resume from and the remaining size.
 * save then downloads from that offset and appends only when the server answers with partial
 * content. Finally it checks that the file's length equals offset plus size.
 */
package org.melvorix.background_video.impl.data

import entities.BackgroundFileInfo
import java.io.File
import java.io.FileOutputStream
import network.ServiceGenerator
import okhttp3.ResponseBody
import org.melvorix.ui_common.exception.CorruptedFileException
import repositories.ImageBackgroundRepository
import repositories.VideoBackgroundRepository
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads the background's pictures and videos through the app's services. A file loaded in part
 * before goes on from where it stopped (a range request); a file that ends up with another size than
 * the server gave is corrupted.
 */
internal class BackgroundFileRepositoryImpl(
    private val serviceGenerator: ServiceGenerator,
) : ImageBackgroundRepository, VideoBackgroundRepository {

    override suspend fun getPreviewInfo(previewUrl: String, loadedSize: Long) = fileInfo(previewUrl, loadedSize)

    override suspend fun savePreview(previewFile: File, previewInfo: BackgroundFileInfo) = save(previewFile, previewInfo)

    override suspend fun getVideoInfo(videoUrl: String, loadedSize: Long) = fileInfo(videoUrl, loadedSize)

    override suspend fun saveVideo(videoFile: File, videoInfo: BackgroundFileInfo) = save(videoFile, videoInfo)

    private fun api() = serviceGenerator.getService(BackgroundFileApi::class)

    /**
     * Nothing loaded sends no Range header; 1000 bytes loaded sends bytes=1000-.
     */
    private fun range(offset: Long) = if (offset > 0) "bytes=$offset-" else null

    private suspend fun fileInfo(url: String, loadedSize: Long): BackgroundFileInfo {
        val response = api().head(url, range(loadedSize))
        return when {
            // the file holds the whole of it already
            response.code() == RANGE_NOT_SATISFIABLE -> BackgroundFileInfo(url, loadedSize, 0)
            !response.isSuccessful -> throw HttpException(response)
            else -> {
                val size = response.headers()["Content-Length"]?.toLongOrNull() ?: throw CorruptedFileException()
                // A 206 means only the rest will come, so the offset stays; a 200 resends the
                // whole file, so the offset drops to 0. Example: 1000 bytes loaded and a 206 with
                // Content-Length 500 give offset 1000 and size 500.
                BackgroundFileInfo(url, if (response.code() == PARTIAL_CONTENT) loadedSize else 0, size)
            }
        }
    }

    private suspend fun save(file: File, info: BackgroundFileInfo) {
        // This is the info a 416 produced (size 0, offset above 0): nothing is left to load.
        if (info.size == 0L && info.offset > 0) return
        val response = api().download(info.url, range(info.offset))
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() ?: throw CorruptedFileException()
        // A 200 answer to a range request carries the whole file, so the file is overwritten
        // rather than appended to.
        val append = info.offset > 0 && response.code() == PARTIAL_CONTENT
        body.byteStream().use { input -> FileOutputStream(file, append).use { input.copyTo(it) } }
        // With offset 1000 and size 500 the file must end at exactly 1500 bytes; any other length
        // counts as corrupted.
        if (file.length() != info.offset + info.size) throw CorruptedFileException()
    }

    interface BackgroundFileApi {
        @HEAD
        suspend fun head(@Url url: String, @Header("Range") range: String?): Response<Void>

        @Streaming
        @GET
        suspend fun download(@Url url: String, @Header("Range") range: String?): Response<ResponseBody>
    }

    private companion object {
        const val PARTIAL_CONTENT = 206
        const val RANGE_NOT_SATISFIABLE = 416
    }
}
