/*
 * Part of the back end's stand-in (see BackendServer): the background video's files (videos,
 * previews, thumbs) that the remote config names by urn. Their bytes are made when asked for, from
 * each file's name and the size that data/background.json gives it; a range request gets the rest
 * of a file from the byte it names on.
 */
package backend

object BackgroundVideoRoutes : Routes {
    override fun register(routing: Routing) {
        val serve = { request: Request ->
            val name = request.required("name")
            val file = Store.objects("background", "files").firstOrNull { it["name"].asString == name }
                ?: throw HttpError(404, "No background file $name")
            val bytes = ByteArray(file["size"].asInt) { ((name.hashCode() + it * 31) and 0xFF).toByte() }
            val contentType = if (name.endsWith(".mp4")) "video/mp4" else "image/jpeg"
            val from = request.headers["range"]?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()
            when {
                from == null -> FileResponse(200, bytes, contentType)
                from >= bytes.size -> FileResponse(416, ByteArray(0), contentType, mapOf("Content-Range" to "bytes */${bytes.size}"))
                else -> FileResponse(206, bytes.copyOfRange(from, bytes.size), contentType,
                    mapOf("Content-Range" to "bytes $from-${bytes.size - 1}/${bytes.size}"))
            }
        }
        routing.get("/BackgroundVideo/File/{name}", serve)
        routing.head("/BackgroundVideo/File/{name}", serve)
    }
}
