/*
 * Resolves a preview file by URN variant: Local goes to the start repository and Remote to the
 * update repository, each getting the prefix and the wrapped urn. Both fields have one type, so
 * the instance injected into each decides where a file is looked up.
 */
package org.melvorix.background_video.impl.domain.usecases

import java.io.File
import entities.EncryptedPreviewUrn
import repositories.BackgroundVideoRepository

internal class PreviewFileProvider(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {
    fun getPreviewFile(
        prefix: String,
        encryptedPreviewUrn: EncryptedPreviewUrn
    ): File {
        return when (encryptedPreviewUrn) {
            is EncryptedPreviewUrn.Local -> {
                backgroundVideoStartRepository.getPreviewFile(
                    previewPrefix = prefix,
                    previewUrn = encryptedPreviewUrn.urn
                )
            }

            is EncryptedPreviewUrn.Remote -> {
                backgroundVideoUpdateRepository.getPreviewFile(
                    previewPrefix = prefix,
                    previewUrn = encryptedPreviewUrn.urn
                )
            }
        }
    }
}
