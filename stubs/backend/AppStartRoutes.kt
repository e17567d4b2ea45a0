/*
 * Part of the back end's stand-in (see BackendServer): the app start's server clock, the app's ping and the
 * update server (the builds offered per country and their release notes, in backend/data/appstart.json).
 */
package backend

object AppStartRoutes : Routes {
    /** How far this server's clock runs ahead of this machine's; a test sets it. */
    @Volatile
    var clockAheadMillis = 0L

    /** The pings this server has had. */
    val pings = java.util.concurrent.atomic.AtomicInteger()

    override fun register(routing: Routing) {
        routing.get("/MobileOpen/ServerTime") { Json.obj("time" to System.currentTimeMillis() + clockAheadMillis) }
        // the app's ping: counted, answered with nothing
        routing.post("/MobileOpen/Ping") { pings.incrementAndGet(); Response(204, "") }
        // the newest build above the caller's version that its country gets; none: no version
        routing.get("/MobileOpen/AppUpdate") { request ->
            val version = request.required("version").toInt()
            val countryId = request.required("countryId").toInt()
            val build = Store.objects("appstart", "builds")
                .filter { it["versionCode"].asInt > version }
                .filter { build -> build.getAsJsonArray("countries").let { it.isEmpty || it.any { id -> id.asInt == countryId } } }
                .maxByOrNull { it["versionCode"].asInt }
            Json.obj("versionCode" to build?.get("versionCode")?.asInt, "url" to build?.get("url")?.asString,
                "force" to (build?.get("force")?.asBoolean ?: false))
        }
        // the notes of the builds after `since` up to `version`, newest first, in the language asked (else English)
        routing.get("/MobileOpen/WhatsNew") { request ->
            val builds = request.required("since").toInt() + 1..request.required("version").toInt()
            val language = request.param("lng").orEmpty()
            val notes = Store.objects("appstart", "releases")
                .filter { it["versionCode"].asInt in builds }
                .sortedByDescending { it["versionCode"].asInt }
                .flatMap { release ->
                    val byLanguage = release.getAsJsonObject("notes")
                    (byLanguage[language] ?: byLanguage["en"]).asJsonArray.map { it.asString }
                }
            Json.obj("notes" to notes)
        }
    }
}
