/*
 * Downloads a video for a URN into a file the same way: builds the URL, gets the video's info from
 * the repository given the file's current size, and saves only if the reported size fits in
 * freeSpace.
 */
package org.melvorix.background_video.impl.domain.usecases

import com.melvorix.onexcore.InternalSpaceFullException
import java.io.File
import org.melvorix.background_video.impl.presentation.sizeOf
import org.melvorix.ui_common.exception.CorruptedFileException
import url.UrlBuilder
import repositories.VideoBackgroundRepository

internal class DownloadVideoBackgroundUseCase(
    private val videoBackgroundRepository: VideoBackgroundRepository,
) {
    @Throws(InternalSpaceFullException::class, CorruptedFileException::class)
    suspend operator fun invoke(
        videoUrn: String,
        videoFile: File,
        freeSpace: Long
    ) {
        val videoUrl = UrlBuilder()
            .urn(videoUrn)
            .build()
        val videoFileSize = videoFile.sizeOf()

        val videoInfo = videoBackgroundRepository.getVideoInfo(videoUrl, videoFileSize)

        // A size above freeSpace throws InternalSpaceFullException before saveVideo runs.
        if (videoInfo.size > freeSpace) {
            throw InternalSpaceFullException()
        }

        videoBackgroundRepository.saveVideo(videoFile, videoInfo)
    }
}
