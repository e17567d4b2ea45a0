/*
 * Returns the six current end urls, swapping in fallback urls where the repository has them. Each
 * present current url is mapped to the fallback url in the same position. When no fallback exists,
 * the current urls return unchanged. When every present url has one, or the repository reports no
 * fallback, resetUrls runs first and the current urls are still returned.
 */
package org.melvorix.background_video.impl.domain.usecases

import app.aspectratio.GetBackgroundVideoUrlsUseCase
import models.BackgroundVideoUrls
import repositories.BackgroundVideoRepository

class GetBackgroundVideoUrlsUseCaseImpl(
    private val backgroundVideoRepository: BackgroundVideoRepository
) : GetBackgroundVideoUrlsUseCase {

    override fun invoke(): BackgroundVideoUrls {
        val currentUrls = backgroundVideoRepository.currentUrls()

        val endVideo = currentUrls.firstUrl
        val endVideoAlt = currentUrls.secondUrl
        val endVideoAltPreview = currentUrls.thirdUrl

        val endPreview = currentUrls.fourthUrl
        val endPreviewAlt = currentUrls.fifthUrl
        val endPreviewAltPreview = currentUrls.sixthUrl

        val defaultBackgroundVideoUrls = backgroundVideoRepository.fallbackUrls()

        val defaultVideo = defaultBackgroundVideoUrls.firstUrl
        val defaultVideoAlt = defaultBackgroundVideoUrls.secondUrl
        val defaultVideoAltPreview = defaultBackgroundVideoUrls.thirdUrl

        val defaultPreview = defaultBackgroundVideoUrls.fourthUrl
        val defaultPreviewAlt = defaultBackgroundVideoUrls.fifthUrl
        val defaultPreviewAltPreview = defaultBackgroundVideoUrls.sixthUrl

        // Maps each present current url to its fallback url
        val videoBackgroundUrlsMap: MutableMap<String?, String?> = mutableMapOf()

        if (endVideo != null) videoBackgroundUrlsMap[endVideo] = defaultVideo
        if (endVideoAlt != null) videoBackgroundUrlsMap[endVideoAlt] = defaultVideoAlt
        if (endVideoAltPreview != null) videoBackgroundUrlsMap[endVideoAltPreview] = defaultVideoAltPreview

        if (endPreview != null) videoBackgroundUrlsMap[endPreview] = defaultPreview
        if (endPreviewAlt != null) videoBackgroundUrlsMap[endPreviewAlt] = defaultPreviewAlt
        if (endPreviewAltPreview != null) videoBackgroundUrlsMap[endPreviewAltPreview] = defaultPreviewAltPreview

        if (videoBackgroundUrlsMap.values.filterNotNull().isEmpty()) return currentUrls

        // Every key has a non-null fallback: urls are reset, yet the values read before the reset
        // are what is returned.
        if (videoBackgroundUrlsMap.keys.size == videoBackgroundUrlsMap.values.filterNotNull().size) {
            backgroundVideoRepository.resetUrls()
            return currentUrls
        }

        if (!backgroundVideoRepository.hasFallback()) {
            backgroundVideoRepository.resetUrls()
            return currentUrls
        }

        // Reached only when some present urls have no fallback. Each position takes its fallback
        // if any, else its current url; a missing current url looks up null and stays null. For
        // example, if first and fourth are present and only the first has a fallback, firstUrl is
        // that fallback, fourthUrl stays as it was, and the rest are null.
        val defaultEnd = videoBackgroundUrlsMap.getOrDefault(endVideo, null)
            ?: endVideo
        val defaultEndAlt = videoBackgroundUrlsMap.getOrDefault(endVideoAlt, null)
            ?: endVideoAlt
        val defaultEndAltPreview = videoBackgroundUrlsMap.getOrDefault(endVideoAltPreview, null)
            ?: endVideoAltPreview
        val defaultEndPreview = videoBackgroundUrlsMap.getOrDefault(endPreview, null)
            ?: endPreview
        val defaultEndPreviewAlt = videoBackgroundUrlsMap.getOrDefault(endPreviewAlt, null)
            ?: endPreviewAlt
        val defaultEndPreviewAltPreview = videoBackgroundUrlsMap.getOrDefault(endPreviewAltPreview, null)
            ?: endPreviewAltPreview
        return BackgroundVideoUrls(
            firstUrl = defaultEnd,
            secondUrl = defaultEndAlt,
            thirdUrl = defaultEndAltPreview,
            fourthUrl = defaultEndPreview,
            fifthUrl = defaultEndPreviewAlt,
            sixthUrl = defaultEndPreviewAltPreview
        )
    }
}
