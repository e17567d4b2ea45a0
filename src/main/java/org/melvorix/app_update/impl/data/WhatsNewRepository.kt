package org.melvorix.app_update.impl.data

import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The notes of what the builds since the last one the user saw bring (from the back end's
 * domain, in the user's language), and the build whose notes the user saw last.
 */
class WhatsNewRepository(private val preferences: SharedPreferences, private val serviceGenerator: ServiceGenerator) {

    /**
     * Whether [versionCode] is an update whose notes the user hasn't seen. A first install has
     * nothing new: it keeps its build as seen.
     */
    fun isUnseenUpdate(versionCode: Int): Boolean {
        if (!preferences.contains(KEY_SEEN)) markSeen(versionCode)
        return versionCode > seenVersion()
    }

    /** The build whose notes the user saw last. */
    fun seenVersion(): Int = preferences.getInt(KEY_SEEN, 0)

    fun markSeen(versionCode: Int) = preferences.edit().putInt(KEY_SEEN, versionCode).apply()

    /** The notes of the builds after the seen one up to [versionCode], newest first. */
    suspend fun notes(domain: String, versionCode: Int, language: String): List<String> =
        serviceGenerator.getService(WhatsNewApi::class)
            .notes("${domain.trimEnd('/')}/$PATH", seenVersion(), versionCode, language).notes.orEmpty()

    /** The update server's release notes. */
    interface WhatsNewApi {
        @GET
        suspend fun notes(@Url url: String, @Query("since") since: Int, @Query("version") versionCode: Int, @Query("lng") language: String): Response
    }

    class Response(@SerializedName("notes") val notes: List<String>?)

    companion object {
        const val PREFERENCES = "whats_new"
        private const val KEY_SEEN = "seen_version"
        private const val PATH = "MobileOpen/WhatsNew"
    }
}
