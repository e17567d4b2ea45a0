package org.melvorix.background_video.impl.presentation

import android.content.Context
import api.GetBackgroundVideoDownloadModelListUseCase
import appstart.StartupHandler
import aspectratiomodel.AspectRatioModel
import com.melvorix.onexcore.InternalSpaceFullException
import coroutines.CoroutineDispatchers
import entities.EncryptedPreviewUrn
import entities.EncryptedVideoUrn
import java.io.File
import kotlinx.coroutines.withContext
import models.BackgroundDownloadModel
import models.BackgroundVideoUrls
import models.PreviewAltDownloadModel
import models.PreviewDownloadModel
import models.ThumbAltDownloadModel
import models.ThumbDownloadModel
import models.VideoAltDownloadModel
import models.VideoDownloadModel
import org.melvorix.app_start.impl.presentation.command.loadOrNull
import org.melvorix.background_video.impl.domain.usecases.DownloadPreviewBackgroundUseCase
import org.melvorix.background_video.impl.domain.usecases.DownloadVideoBackgroundUseCase
import org.melvorix.background_video.impl.domain.usecases.PreviewFileProvider
import org.melvorix.background_video.impl.domain.usecases.PreviewFileRemover
import org.melvorix.background_video.impl.domain.usecases.VideoFileProvider
import org.melvorix.background_video.impl.domain.usecases.VideoFileRemover
import org.melvorix.ui_common.exception.CorruptedFileException
import repositories.BackgroundVideoRepository
import usecases.GetCurrentCountryCodeUseCase

/**
 * The start's background video step: downloads into the app's files each background file that the
 * remote config names for this country and screen shape and that isn't loaded yet, and keeps its
 * urls; one that can't be loaded now doesn't stop the others. A file whose urn the config has replaced is removed once the new one is loaded; a file that
 * doesn't fit in the free space or arrives corrupted is removed, to be loaded afresh at a later start.
 */
internal class BackgroundVideoCommand(
    private val context: Context,
    private val getCurrentCountryCodeUseCase: GetCurrentCountryCodeUseCase,
    private val getDownloadModelList: GetBackgroundVideoDownloadModelListUseCase,
    private val backgroundVideoRepository: BackgroundVideoRepository,
    private val downloadVideo: DownloadVideoBackgroundUseCase,
    private val downloadPreview: DownloadPreviewBackgroundUseCase,
    private val videoFileProvider: VideoFileProvider,
    private val previewFileProvider: PreviewFileProvider,
    private val videoFileRemover: VideoFileRemover,
    private val previewFileRemover: PreviewFileRemover,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {

    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        loadOrNull { downloadAll(aspectRatio(), getCurrentCountryCodeUseCase()) }
        Unit
    }

    private suspend fun downloadAll(aspectRatio: AspectRatioModel, countryCode: String) {
        getDownloadModelList(aspectRatio, countryCode).filter { it.url.isNotBlank() }.forEach { model ->
            val slot = model.slot()
            val urls = backgroundVideoRepository.currentUrls()
            val replaced = slot.startUrl(urls)
            // a file the server can't give now is left for a later start; the others still load
            val file = try {
                loadOrNull { download(slot, model.url) } ?: return@forEach
            } catch (error: InternalSpaceFullException) {
                remove(slot, model.url)
                return@forEach
            } catch (error: CorruptedFileException) {
                remove(slot, model.url)
                return@forEach
            }
            backgroundVideoRepository.saveUrls(slot.keep(urls, model.url, file.toURI().toString()))
            if (replaced != null && replaced != model.url) remove(slot, replaced)
        }
    }

    private suspend fun download(slot: Slot, url: String): File {
        val freeSpace = context.filesDir.usableSpace
        return if (slot.isVideo) {
            videoFileProvider.getVideoFile(slot.prefix, EncryptedVideoUrn.Remote(url)).also { downloadVideo(url, it, freeSpace) }
        } else {
            previewFileProvider.getPreviewFile(slot.prefix, EncryptedPreviewUrn.Remote(url)).also { downloadPreview(url, it, freeSpace) }
        }
    }

    private fun remove(slot: Slot, urn: String) {
        if (slot.isVideo) {
            videoFileRemover.deleteVideoFile(slot.prefix, EncryptedVideoUrn.Remote(urn))
        } else {
            previewFileRemover.deletePreviewFile(slot.prefix, EncryptedPreviewUrn.Remote(urn))
        }
    }

    /** The screen's shape: wider than high, about as wide as high, up to 16:9, or longer. */
    private fun aspectRatio(): AspectRatioModel {
        val configuration = context.resources.configuration
        val width = configuration.screenWidthDp.toFloat()
        val height = configuration.screenHeightDp.toFloat()
        return when {
            width > height * SQUARE_RATIO -> AspectRatioModel.Landscape
            height <= width * SQUARE_RATIO -> AspectRatioModel.Square
            height <= width * STANDARD_RATIO -> AspectRatioModel.Standard
            else -> AspectRatioModel.Portrait
        }
    }

    /**
     * Where a kind of file goes: its file prefix, whether it is a video, the kept url of its last
     * download (seventh to twelfth) and the url it is shown from (first to sixth).
     */
    private enum class Slot(val prefix: String, val isVideo: Boolean) {
        PREVIEW("preview", false), PREVIEW_ALT("preview_alt", false), VIDEO("video", true),
        VIDEO_ALT("video_alt", true), THUMB("thumb", false), THUMB_ALT("thumb_alt", false);

        fun startUrl(urls: BackgroundVideoUrls): String? = when (this) {
            PREVIEW -> urls.seventhUrl
            PREVIEW_ALT -> urls.eighthUrl
            VIDEO -> urls.ninthUrl
            VIDEO_ALT -> urls.tenthUrl
            THUMB -> urls.eleventhUrl
            THUMB_ALT -> urls.twelfthUrl
        }

        fun keep(urls: BackgroundVideoUrls, urn: String, shownFrom: String): BackgroundVideoUrls = when (this) {
            VIDEO -> urls.copy(ninthUrl = urn, firstUrl = shownFrom)
            VIDEO_ALT -> urls.copy(tenthUrl = urn, secondUrl = shownFrom)
            THUMB_ALT -> urls.copy(twelfthUrl = urn, thirdUrl = shownFrom)
            PREVIEW -> urls.copy(seventhUrl = urn, fourthUrl = shownFrom)
            PREVIEW_ALT -> urls.copy(eighthUrl = urn, fifthUrl = shownFrom)
            THUMB -> urls.copy(eleventhUrl = urn, sixthUrl = shownFrom)
        }
    }

    private fun BackgroundDownloadModel.slot(): Slot = when (this) {
        is PreviewDownloadModel -> Slot.PREVIEW
        is PreviewAltDownloadModel -> Slot.PREVIEW_ALT
        is VideoDownloadModel -> Slot.VIDEO
        is VideoAltDownloadModel -> Slot.VIDEO_ALT
        is ThumbDownloadModel -> Slot.THUMB
        is ThumbAltDownloadModel -> Slot.THUMB_ALT
    }

    private companion object {
        const val SQUARE_RATIO = 1.2f
        const val STANDARD_RATIO = 16f / 9f
    }
}
