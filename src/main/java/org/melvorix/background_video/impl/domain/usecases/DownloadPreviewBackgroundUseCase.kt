/*
 * Downloads a preview for a URN into a file: builds the URL, asks the repository for the preview's
 * info given the file's current size, and saves only if the reported size fits in freeSpace.
 */
package org.melvorix.background_video.impl.domain.usecases

import com.melvorix.onexcore.InternalSpaceFullException
import java.io.File
import org.melvorix.background_video.impl.presentation.sizeOf
import org.melvorix.ui_common.exception.CorruptedFileException
import url.UrlBuilder
import repositories.ImageBackgroundRepository

class DownloadPreviewBackgroundUseCase(
    private val imageBackgroundRepository: ImageBackgroundRepository,
) {
    @Throws(InternalSpaceFullException::class, CorruptedFileException::class)
    suspend operator fun invoke(
        previewUrn: String,
        previewFile: File,
        freeSpace: Long
    ) {
        val previewUrl = UrlBuilder()
            .urn(previewUrn)
            .build()
        val startPreviewFileSize = previewFile.sizeOf()
        val previewInfo = imageBackgroundRepository.getPreviewInfo(previewUrl, startPreviewFileSize)

        // Equal sizes pass; a larger size throws before savePreview, so this call writes nothing.
        if (previewInfo.size > freeSpace) {
            throw InternalSpaceFullException()
        }

        imageBackgroundRepository.savePreview(previewFile, previewInfo)
    }
}
