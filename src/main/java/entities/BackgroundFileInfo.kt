package entities

/**
 * A background file on the server: [size] bytes are still to be loaded from [url], from byte
 * [offset] on (0 when it is loaded from its start).
 */
data class BackgroundFileInfo(val url: String, val offset: Long, val size: Long)
