package org.melvorix.background_video.impl.data

import android.content.SharedPreferences
import java.io.File
import models.BackgroundCountryUrls
import models.BackgroundVideoUrls
import remoteconfigmodels.RemoteConfigModel
import repositories.BackgroundVideoRepository

/**
 * The background video's files in [folder] of the app's files, named by their prefix and urn, and
 * the urls kept for them in [preferences]; the urls each country gets and the fallbacks come with
 * the remote config ([settings]).
 */
internal class BackgroundVideoRepositoryImpl(
    val folder: File,
    private val preferences: SharedPreferences,
    private val settings: () -> RemoteConfigModel.BackgroundVideoSettings,
) : BackgroundVideoRepository {

    override suspend fun getCountryUrls(countryCode: String): BackgroundCountryUrls =
        settings().countries[countryCode] ?: BackgroundCountryUrls()

    override fun currentUrls(): BackgroundVideoUrls {
        val urls = KEYS.map { preferences.getString(it, null) }
        return BackgroundVideoUrls(urls[0], urls[1], urls[2], urls[3], urls[4], urls[5], urls[6], urls[7], urls[8], urls[9], urls[10], urls[11])
    }

    override fun saveUrls(urls: BackgroundVideoUrls) {
        val values = with(urls) {
            listOf(firstUrl, secondUrl, thirdUrl, fourthUrl, fifthUrl, sixthUrl, seventhUrl, eighthUrl, ninthUrl, tenthUrl, eleventhUrl, twelfthUrl)
        }
        preferences.edit().apply { KEYS.zip(values).forEach { (key, value) -> putString(key, value) } }.apply()
    }

    override fun fallbackUrls(): BackgroundVideoUrls = settings().fallback

    override fun hasFallback(): Boolean = settings().fallback.firstUrl != null

    override fun resetUrls() {
        preferences.edit().clear().apply()
    }

    override fun getPreviewFile(previewPrefix: String, previewUrn: String): File = file(previewPrefix, previewUrn)

    override fun deletePreviewFile(previewPrefix: String, previewUrn: String) {
        file(previewPrefix, previewUrn).delete()
    }

    override fun getVideoFile(videoPrefix: String, videoUrn: String): File = file(videoPrefix, videoUrn)

    override fun deleteVideoFile(videoPrefix: String, videoUrn: String) {
        file(videoPrefix, videoUrn).delete()
    }

    /** The urn's last part names the file; the prefix keeps the kinds of files apart. */
    private fun file(prefix: String, urn: String): File {
        folder.mkdirs()
        val name = urn.substringBefore('?').substringAfterLast('/').ifEmpty { Integer.toHexString(urn.hashCode()) }
        return File(folder, "${prefix}_$name")
    }

    private companion object {
        val KEYS = listOf("first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth", "ninth", "tenth", "eleventh", "twelfth")
            .map { "${it}_url" }
    }
}
