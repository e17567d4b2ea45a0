package utils

/** Brings a url to the part that names the file: without blanks, scheme, host and leading slashes. */
object UrlNormalizer {
    fun normalize(url: String): String {
        val trimmed = url.trim()
        val afterScheme = trimmed.substringAfter("://", "")
        val path = if (afterScheme.isEmpty()) trimmed else afterScheme.substringAfter('/', "")
        return path.trimStart('/')
    }
}
