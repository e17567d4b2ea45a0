/*
 * Decides whether a file may be attached by fetching the attach config through the use case,
 * matching the file's MIME type to a setting, then checking existence, config, match and size in
 * that order, returning the first failure or Valid.
 */
package org.melvorix.consultantchat.domain.scenarious

import java.io.File
import org.melvorix.consultantchat.domain.models.AttachFileConfig
import org.melvorix.consultantchat.domain.models.AttachFileSetting
import org.melvorix.consultantchat.domain.models.CheckAttachFileResult
import org.melvorix.consultantchat.domain.usecases.GetOrUpdateAttachFileConfigUseCase
import org.melvorix.ui_common.utils.getMimeType

class CheckAttachFileSettingsScenario(
    private val getOrUpdateAttachFileConfigUseCase: GetOrUpdateAttachFileConfigUseCase
) {
    /**
     * Exact string match; with duplicate MIME types the earliest setting wins, and null means none
     * matched.
     */
    fun findByMimeType(
        config: AttachFileConfig,
        fileMimeType: String
    ): AttachFileSetting? {
        return config.settings.firstOrNull { it.mimeType == fileMimeType }
    }
    suspend operator fun invoke(file: File): CheckAttachFileResult {
        val config = getOrUpdateAttachFileConfigUseCase(false)
        // The MIME type is only resolved when a config is available.
        val attachFileSetting = config?.let{ findByMimeType(it, file.getMimeType()) }

        // Checked before the config, so a missing file reports FileNotFound even when the config
        // is null.
        if (!file.exists()) return CheckAttachFileResult.FileNotFound(file)
        if (config == null) return CheckAttachFileResult.ConfigUnavailable
        // A MIME type with no setting is also reported as FileNotFound.
        if (attachFileSetting == null) return CheckAttachFileResult.FileNotFound(file)
        // Strict comparison: a file of exactly maxSize bytes passes.
        if (file.length() > attachFileSetting.maxSize)
            return CheckAttachFileResult.FileTooLarge(attachFileSetting.maxSize)
        return CheckAttachFileResult.Valid
    }
}
