/*
 * Deletes a preview file by URN variant: Local goes through the start repository and Remote
 * through the update repository, each given the prefix and the wrapped urn, so a file is removed
 * only through the repository matching its variant.
 */
package org.melvorix.background_video.impl.domain.usecases

import entities.EncryptedPreviewUrn
import repositories.BackgroundVideoRepository

internal class PreviewFileRemover(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {
    fun deletePreviewFile(
        prefix: String,
        encryptedPreviewUrn: EncryptedPreviewUrn
    ) {
        when (encryptedPreviewUrn) {
            is EncryptedPreviewUrn.Local -> {
                backgroundVideoStartRepository.deletePreviewFile(
                    previewPrefix = prefix,
                    previewUrn = encryptedPreviewUrn.urn
                )
            }

            is EncryptedPreviewUrn.Remote -> {
                backgroundVideoUpdateRepository.deletePreviewFile(
                    previewPrefix = prefix,
                    previewUrn = encryptedPreviewUrn.urn
                )
            }
        }
    }
}
