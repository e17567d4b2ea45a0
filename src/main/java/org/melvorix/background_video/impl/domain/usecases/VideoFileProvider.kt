/*
 * Resolves a video file by URN variant: Local goes to the start repository and Remote to the
 * update repository, each getting the prefix and the wrapped urn. The when is an expression, so
 * every variant must have a branch.
 */
package org.melvorix.background_video.impl.domain.usecases

import java.io.File
import entities.EncryptedVideoUrn
import repositories.BackgroundVideoRepository

internal class VideoFileProvider(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {
    fun getVideoFile(
        prefix: String,
        encryptedVideoUrn: EncryptedVideoUrn
    ): File {
        return when (encryptedVideoUrn) {
            is EncryptedVideoUrn.Local -> {
                backgroundVideoStartRepository.getVideoFile(
                    videoPrefix = prefix,
                    videoUrn = encryptedVideoUrn.urn
                )
            }

            is EncryptedVideoUrn.Remote -> {
                backgroundVideoUpdateRepository.getVideoFile(
                    videoPrefix = prefix,
                    videoUrn = encryptedVideoUrn.urn
                )
            }
        }
    }
}
