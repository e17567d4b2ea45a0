package network

import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import network.interceptor.AuthTestInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the back end's Retrofit services. The base URL is a setting kept in [preferences]
 * ([KEY_BASE_URL]); until one is saved the services call the server that the system property
 * [BASE_URL_PROPERTY] names, else [DEFAULT_BASE_URL], a server on this machine. Services are made once per base URL and kept, so a changed setting takes effect on the
 * next request for a service. Every request goes through [interceptors] in their order.
 */
class ServiceGenerator(
    private val preferences: SharedPreferences,
    private val gson: Gson = Gson(),
    private val interceptors: List<Interceptor> = listOf(AuthTestInterceptor),
) {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
    }

    private val retrofits = ConcurrentHashMap<String, Retrofit>()
    private val services = ConcurrentHashMap<Pair<String, KClass<*>>, Any>()

    /** The base URL that services are made for now, always ending with a slash. */
    fun baseUrl(): String {
        val url = preferences.getString(KEY_BASE_URL, null)?.takeIf { it.isNotBlank() }
            ?: System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Saves [url] as the back end's base URL; services asked for after this call use it. */
    fun setBaseUrl(url: String) {
        preferences.edit().putString(KEY_BASE_URL, url).apply()
    }

    /** The Retrofit implementation of [service] for the current base URL. */
    fun <T : Any> getService(service: KClass<T>): T {
        val baseUrl = baseUrl()
        val retrofit = retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(baseUrl to service) { retrofit.create(service.java) } as T
    }

    /** The same as [getService]. */
    fun <T : Any> createService(service: KClass<T>): T = getService(service)

    /** The same as [getService]. */
    fun <T : Any> create(service: KClass<T>): T = getService(service)

    /** The same as [getService]. */
    fun <T : Any> getApi(service: KClass<T>): T = getService(service)

    companion object {
        const val PREFERENCES = "network"
        const val KEY_BASE_URL = "base_url"
        const val BASE_URL_PROPERTY = "backend.url"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"
        private const val TIMEOUT_SECONDS = 30L
    }
}
