package org.melvorix.ui_common.utils

import android.webkit.MimeTypeMap
import java.io.File
import java.net.URLConnection

/** The file's MIME type by its extension; "application/octet-stream" when it is unknown. */
fun File.getMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        ?: URLConnection.guessContentTypeFromName(name)
        ?: "application/octet-stream"
