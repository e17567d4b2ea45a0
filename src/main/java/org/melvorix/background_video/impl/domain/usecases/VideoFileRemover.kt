/*
 * Deletes a video file by URN variant, sending Local URNs to the start repository and Remote URNs
 * to the update repository with the prefix and the wrapped urn. The two fields share one type, so
 * wiring decides which store each one is.
 */
package org.melvorix.background_video.impl.domain.usecases

import entities.EncryptedVideoUrn
import repositories.BackgroundVideoRepository

internal class VideoFileRemover(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {
    fun deleteVideoFile(
        prefix: String,
        encryptedVideoUrn: EncryptedVideoUrn
    ) {
        when (encryptedVideoUrn) {
            is EncryptedVideoUrn.Local -> {
                backgroundVideoStartRepository.deleteVideoFile(
                    videoPrefix = prefix,
                    videoUrn = encryptedVideoUrn.urn
                )
            }

            is EncryptedVideoUrn.Remote -> {
                backgroundVideoUpdateRepository.deleteVideoFile(
                    videoPrefix = prefix,
                    videoUrn = encryptedVideoUrn.urn
                )
            }
        }
    }
}
