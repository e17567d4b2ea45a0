package org.melvorix.consultantchat.domain.models

import java.io.File

/** The files that the support chat takes: one [AttachFileSetting] a MIME type. */
data class AttachFileConfig(val settings: List<AttachFileSetting>)

/** Files of [mimeType] are taken up to [maxSize] bytes. */
data class AttachFileSetting(val mimeType: String, val maxSize: Long)

/** Whether a file may be attached to a chat message. */
sealed interface CheckAttachFileResult {
    /** The file may be sent. */
    data object Valid : CheckAttachFileResult

    /** The [file] is missing, or of a type that the chat doesn't take. */
    data class FileNotFound(val file: File) : CheckAttachFileResult

    /** The chat's rules could not be read. */
    data object ConfigUnavailable : CheckAttachFileResult

    /** The file is larger than the [maxSize] bytes its type allows. */
    data class FileTooLarge(val maxSize: Long) : CheckAttachFileResult
}
