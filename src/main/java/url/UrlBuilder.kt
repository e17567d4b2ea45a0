package url

import network.ServiceGenerator

/**
 * Builds the address of an image that the back end names by its path: the path under the back
 * end's images folder, or the path itself when it is already a full address. An empty path gives
 * an empty address (no image).
 */
class UrlBuilder(
    private val baseUrl: String = System.getProperty(ServiceGenerator.BASE_URL_PROPERTY) ?: ServiceGenerator.DEFAULT_BASE_URL,
) {
    private var imagePath: String = ""

    private var path: String = ""

    fun imagePath(path: String): UrlBuilder = apply { imagePath = path.trim() }

    /** A path under the back end's address itself (static files), used when no image path is set. */
    fun path(path: String): UrlBuilder = apply { this.path = path.trim() }

    /** The same as [path]. */
    fun appendPath(path: String): UrlBuilder = path(path)

    /** A file that the back end names by its urn, a path under its address: the same as [path]. */
    fun urn(urn: String): UrlBuilder = path(urn)

    fun build(): String = when {
        imagePath.isEmpty() && path.isNotEmpty() -> baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        imagePath.isEmpty() -> ""
        imagePath.startsWith("http://") || imagePath.startsWith("https://") -> imagePath
        else -> baseUrl.trimEnd('/') + "/images/" + imagePath.trimStart('/')
    }
}
