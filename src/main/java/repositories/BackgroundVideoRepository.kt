package repositories

import java.io.File
import models.BackgroundCountryUrls
import models.BackgroundVideoUrls

/** The background video's kept urls and files, and the urls the remote config names for them. */
interface BackgroundVideoRepository {
    /** The urns of the background files the remote config names for [countryCode]. */
    suspend fun getCountryUrls(countryCode: String): BackgroundCountryUrls

    /** The urls kept now. */
    fun currentUrls(): BackgroundVideoUrls

    /** Keeps [urls] in place of the kept ones. */
    fun saveUrls(urls: BackgroundVideoUrls)

    /** The urls the remote config names to show in place of the kept first to sixth ones. */
    fun fallbackUrls(): BackgroundVideoUrls

    /** Whether the remote config names a fallback video. */
    fun hasFallback(): Boolean

    /** Forgets the kept urls, so the next start downloads the background again. */
    fun resetUrls()

    fun getPreviewFile(previewPrefix: String, previewUrn: String): File

    fun deletePreviewFile(previewPrefix: String, previewUrn: String)

    fun getVideoFile(videoPrefix: String, videoUrn: String): File

    fun deleteVideoFile(videoPrefix: String, videoUrn: String)
}
