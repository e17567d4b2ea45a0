/*
 * Stand-in for the app's back end (betting, casino, statistics, user accounts), which can't be
 * had here: a small HTTP server on this machine's loopback. It serves the endpoints that the app's
 * Retrofit services call, answers from the data set in backend/data (computed from each request:
 * filters, searches, pages) and keeps what is posted for later reads. Payments, SMS and identity
 * checks are plain stand-ins on it: nothing is charged or sent.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The server: one per process, on a free loopback port, started before the app's requests. */
object BackendServer {
    /** The system property that [network.ServiceGenerator] reads the base URL from. */
    const val URL_PROPERTY = network.ServiceGenerator.BASE_URL_PROPERTY

    /** Each area's endpoints. */
    private val routeSets: List<Routes> = listOf(CoreRoutes, SettingsRoutes, GraphRoutes, UserRoutes, BettingRoutes, SportsRoutes, CasinoRoutes, TaxRoutes, ShellRoutes, CallbackRoutes, StatsRoutes, SportsGamesRoutes, AggregatorTournamentRoutes, AggregatorWalletRoutes, AggregatorPromoRoutes, RegistrationRoutes, SmallGamesRoutes, MainMenuRoutes, SecurityRoutes, TeamEventsRoutes, PersonalRoutes, PromotionsRoutes, AppStartRoutes, AuthHistoryRoutes, InsightsRoutes, AuthRoutes, LineLiveRoutes, BackgroundVideoRoutes)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    private val routing = Routing()
    private val counts = java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.atomic.AtomicInteger>()

    /** How many [method] requests for [path] this server has answered since it started. */
    fun requestCount(method: String, path: String): Int = counts[method + " " + path]?.get() ?: 0

    private val lastQueries = java.util.concurrent.ConcurrentHashMap<String, Map<String, List<String>>>()

    /** The query parameters of the last [method] request for [path] that this server has had, or null. */
    fun lastQuery(method: String, path: String): Map<String, List<String>>? = lastQueries[method + " " + path]

    /** Starts the server once (later calls return the same URL) and points the app at it. */
    @Synchronized
    fun start(): String {
        server?.let { return url(it) }
        routeSets.forEach { it.register(routing) }
        val started = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        started.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        started.start()
        server = started
        return url(started).also { System.setProperty(URL_PROPERTY, it) }
    }

    private fun url(server: HttpServer) = "http://${server.address.hostString}:${server.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val request = Request(
            method = exchange.requestMethod,
            path = exchange.requestURI.path,
            query = parseQuery(exchange.requestURI.rawQuery),
            headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }.mapKeys { it.key.lowercase() },
            body = exchange.requestBody.readBytes().decodeToString(),
            remoteAddress = exchange.remoteAddress.address.hostAddress,
        )
        lastQueries[request.method + " " + request.path] = request.query
        counts.getOrPut(request.method + " " + request.path) { java.util.concurrent.atomic.AtomicInteger() }.incrementAndGet()
        val response = try {
            routing.find(request)?.let { (handler, params) -> handler(request.copy(pathParams = params)) }
                ?: Response(404, error("No endpoint ${request.method} ${request.path}"))
        } catch (failure: HttpError) {
            Response(failure.code, error(failure.message.orEmpty()))
        }
        if (response is FileResponse) return sendFile(exchange, response)
        val body = when (response) {
            is Response -> response.body
            else -> response
        }
        val bytes = (if (body is String) body else gson.toJson(body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders((response as? Response)?.code ?: 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A file's bytes; to a HEAD request only its headers. */
    private fun sendFile(exchange: HttpExchange, file: FileResponse) {
        exchange.responseHeaders.add("Content-Type", file.contentType)
        file.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.add("Content-Length", file.bytes.size.toString())
            exchange.sendResponseHeaders(file.code, -1)
        } else {
            exchange.sendResponseHeaders(file.code, if (file.bytes.isEmpty()) -1 else file.bytes.size.toLong())
            exchange.responseBody.write(file.bytes)
        }
    }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }.groupBy({ it.first }, { it.second })
}

/** One request as the handlers see it. */
data class Request(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String,
    val remoteAddress: String,
    val pathParams: Map<String, String> = emptyMap(),
) {
    /** A query or path parameter. */
    fun param(name: String): String? = pathParams[name] ?: query[name]?.firstOrNull()

    /** A parameter that must be there. */
    fun required(name: String): String = param(name) ?: throw HttpError(400, "Missing parameter $name")

    /** The body as JSON (an empty object when there is none). */
    fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    /** The signed-in user that the request's bearer token belongs to. */
    fun user(): JsonObject {
        val token = headers["authorization"]?.removePrefix("Bearer ")?.trim()
        return token?.let { Store.userByToken(it) } ?: throw HttpError(401, "Not signed in")
    }
}

/** An answer that is a file's bytes rather than JSON. */
class FileResponse(val code: Int, val bytes: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap())

/** An answer with another status than 200. */
data class Response(val code: Int, val body: Any?)

/** A failure that becomes the response's status and message. */
class HttpError(val code: Int, message: String) : RuntimeException(message)

/** Each area's set of endpoints. */
interface Routes {
    fun register(routing: Routing)
}

/** The endpoints, by method and path; `{name}` in a path is a path parameter. */
class Routing {
    private val routes = mutableListOf<Triple<String, List<String>, (Request) -> Any?>>()

    fun get(path: String, handler: (Request) -> Any?) = add("GET", path, handler)

    fun post(path: String, handler: (Request) -> Any?) = add("POST", path, handler)

    fun put(path: String, handler: (Request) -> Any?) = add("PUT", path, handler)

    fun delete(path: String, handler: (Request) -> Any?) = add("DELETE", path, handler)

    fun head(path: String, handler: (Request) -> Any?) = add("HEAD", path, handler)

    private fun add(method: String, path: String, handler: (Request) -> Any?) {
        routes += Triple(method, segments(path), handler)
    }

    internal fun find(request: Request): Pair<(Request) -> Any?, Map<String, String>>? {
        val actual = segments(request.path)
        for ((method, pattern, handler) in routes) {
            if (method != request.method || pattern.size != actual.size) continue
            val params = mutableMapOf<String, String>()
            val matches = pattern.indices.all { i ->
                val part = pattern[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    params[part.substring(1, part.length - 1)] = actual[i]
                    true
                } else part.equals(actual[i], ignoreCase = true)
            }
            if (matches) return handler to params
        }
        return null
    }

    private fun segments(path: String) = path.trim('/').split('/').filter { it.isNotEmpty() }
}

/** Helpers for handlers that answer with JSON. */
object Json {
    val gson: Gson = Gson()

    /** [items] of page [page] (from 0 or 1 as [firstPage] says) with [size] a page. */
    fun <T> page(items: List<T>, page: Int, size: Int, firstPage: Int = 0): List<T> =
        items.drop(((page - firstPage).coerceAtLeast(0)) * size).take(size)

    fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
        gson.toJsonTree(linkedMapOf(*pairs)).asJsonObject

    fun tree(value: Any?): JsonElement = gson.toJsonTree(value)
}
