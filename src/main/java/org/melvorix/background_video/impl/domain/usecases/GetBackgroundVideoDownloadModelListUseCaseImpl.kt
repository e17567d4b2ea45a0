/*
 * Builds the list of background downloads still needed for a country by comparing the start urls
 * stored in the repository with the country's preview, video and thumb urls. The three kinds run
 * the same check in turn and append their models. The result holds preview models first, then
 * video, then thumb, and within each kind an alt model comes before its main one. A kind whose
 * stored start urls are both null is queued in full only for one aspect ratio group; otherwise the
 * stored urls decide which of its models are queued.
 */
package org.melvorix.background_video.impl.domain.usecases

import api.GetBackgroundVideoDownloadModelListUseCase
import aspectratiomodel.AspectRatioModel
import models.BackgroundDownloadModel
import models.PreviewAltDownloadModel
import models.PreviewDownloadModel
import models.ThumbAltDownloadModel
import models.ThumbDownloadModel
import models.VideoAltDownloadModel
import models.VideoDownloadModel
import utils.UrlNormalizer
import repositories.BackgroundVideoRepository

internal class GetBackgroundVideoDownloadModelListUseCaseImpl(
    private val backgroundVideoRepository: BackgroundVideoRepository,
) : GetBackgroundVideoDownloadModelListUseCase {

    override suspend fun invoke(
        aspectRatioModel: AspectRatioModel,
        countryCode: String,
    ): List<BackgroundDownloadModel> {
        // Country-specific preview, video and thumb urls, each with an alt variant, are read once
        // and used by all three checks below.
        val countryUrls = backgroundVideoRepository.getCountryUrls(countryCode)

        val mutableListBackgroundDownloadModel: MutableList<BackgroundDownloadModel> = arrayListOf()
        // Stored urls; the seventh to twelfth fields serve as start urls for preview, video and
        // thumb, in pairs of main and alt.
        val currentUrls = backgroundVideoRepository.currentUrls()

        //START PREVIEW
        val startPreviewUrl = currentUrls.seventhUrl
        val startPreviewUrlAlt = currentUrls.eighthUrl

        val previewUrl = countryUrls.previewUrl
        val previewUrlAlt = countryUrls.previewAltUrl

        // True only for Landscape or Portrait; it decides whether previews are queued when neither
        // stored preview start url exists.
        val isStandardOrSquare = aspectRatioModel is AspectRatioModel.Landscape || aspectRatioModel is AspectRatioModel.Portrait

        val listBackgroundDownloadModel: MutableList<BackgroundDownloadModel> = arrayListOf()

        // The stored urls are searched for these normalized forms with contains, while the models
        // carry the raw country urls.
        val previewUrlNormalize = UrlNormalizer.normalize(previewUrl)
        val previewUrlAltNormalize = UrlNormalizer.normalize(previewUrlAlt)

        // A model is added only for urls whose stored start url is missing or outdated
        if (startPreviewUrl == null && startPreviewUrlAlt != null) {
            // Only the alt start url is stored: if it already contains the normalized alt url,
            // only the main preview is queued; otherwise both are, alt first.
            if (startPreviewUrlAlt.contains(previewUrlAltNormalize)) {
                listBackgroundDownloadModel.add(PreviewDownloadModel(url = previewUrl))
            } else {
                listBackgroundDownloadModel.add(PreviewAltDownloadModel(url = previewUrlAlt))
                listBackgroundDownloadModel.add(PreviewDownloadModel(url = previewUrl))
            }
        } else if (startPreviewUrl != null && startPreviewUrlAlt == null) {
            // Only the main start url is stored: the alt preview is always queued here, plus the
            // main one when the stored main url lacks the normalized url.
            if (startPreviewUrl.contains(previewUrlNormalize)) {
                listBackgroundDownloadModel.add(PreviewAltDownloadModel(url = previewUrlAlt))
            } else {
                listBackgroundDownloadModel.add(PreviewAltDownloadModel(url = previewUrlAlt))
                listBackgroundDownloadModel.add(PreviewDownloadModel(url = previewUrl))
            }
        } else if (startPreviewUrl != null && startPreviewUrlAlt != null) {
            // Both are stored: each url is queued on its own when its stored start url does not
            // contain it, so zero, one or two models result. For example, a matching alt url and a
            // changed main url give just the main preview.
            if (!startPreviewUrlAlt.contains(previewUrlAltNormalize)) {
                listBackgroundDownloadModel.add(PreviewAltDownloadModel(url = previewUrlAlt))
            }
            if (!startPreviewUrl.contains(previewUrlNormalize)) {
                listBackgroundDownloadModel.add(PreviewDownloadModel(url = previewUrl))
            }
        } else if (isStandardOrSquare) {
            // Neither start url is stored, so both previews are queued, but only for Landscape or
            // Portrait; other aspect ratios get no preview models.
            listBackgroundDownloadModel.add(PreviewAltDownloadModel(url = previewUrlAlt))
            listBackgroundDownloadModel.add(PreviewDownloadModel(url = previewUrl))
        }

        mutableListBackgroundDownloadModel.addAll(listBackgroundDownloadModel)

        //START VIDEO
        val startVideoUrl = currentUrls.ninthUrl
        val startVideoUrlAlt = currentUrls.tenthUrl

        val videoUrl = countryUrls.videoUrl
        val videoUrlAlt = countryUrls.videoAltUrl

        // Video uses the same four cases as preview, but the both-null case queues only for
        // Square.
        val isSquare = aspectRatioModel is AspectRatioModel.Square

        val listBackgroundDownloadVideoModel: MutableList<BackgroundDownloadModel> = arrayListOf()

        val videoUrlNormalize = UrlNormalizer.normalize(videoUrl)
        val videoUrlAltNormalize = UrlNormalizer.normalize(videoUrlAlt)

        if (startVideoUrl == null && startVideoUrlAlt != null) {
            if (startVideoUrlAlt.contains(videoUrlAltNormalize)) {
                listBackgroundDownloadVideoModel.add(VideoDownloadModel(url = videoUrl))
            } else {
                listBackgroundDownloadVideoModel.add(VideoAltDownloadModel(url = videoUrlAlt))
                listBackgroundDownloadVideoModel.add(VideoDownloadModel(url = videoUrl))
            }
        } else if (startVideoUrl != null && startVideoUrlAlt == null) {
            if (startVideoUrl.contains(videoUrlNormalize)) {
                listBackgroundDownloadVideoModel.add(VideoAltDownloadModel(url = videoUrlAlt))
            } else {
                listBackgroundDownloadVideoModel.add(VideoAltDownloadModel(url = videoUrlAlt))
                listBackgroundDownloadVideoModel.add(VideoDownloadModel(url = videoUrl))
            }
        } else if (startVideoUrl != null && startVideoUrlAlt != null) {
            if (!startVideoUrlAlt.contains(videoUrlAltNormalize)) {
                listBackgroundDownloadVideoModel.add(VideoAltDownloadModel(url = videoUrlAlt))
            }
            if (!startVideoUrl.contains(videoUrlNormalize)) {
                listBackgroundDownloadVideoModel.add(VideoDownloadModel(url = videoUrl))
            }
        } else if (isSquare) {
            // Reached only when neither video start url is stored and the ratio is Square.
            listBackgroundDownloadVideoModel.add(VideoAltDownloadModel(url = videoUrlAlt))
            listBackgroundDownloadVideoModel.add(VideoDownloadModel(url = videoUrl))
        }

        mutableListBackgroundDownloadModel.addAll(listBackgroundDownloadVideoModel)

        //START THUMB
        val startThumbUrl = currentUrls.eleventhUrl
        val startThumbUrlAlt = currentUrls.twelfthUrl

        val thumbUrl = countryUrls.thumbUrl
        val thumbAltUrl = countryUrls.thumbAltUrl

        // Thumbs follow the same cases again and are queued in full on both-null only for
        // Standard.
        val isStandard = aspectRatioModel is AspectRatioModel.Standard

        val listBackgroundDownloadThumbModel: MutableList<BackgroundDownloadModel> = arrayListOf()

        val thumbUrlNormalize = UrlNormalizer.normalize(thumbUrl)
        val thumbUrlAltNormalize = UrlNormalizer.normalize(thumbAltUrl)

        if (startThumbUrl == null && startThumbUrlAlt != null) {
            if (startThumbUrlAlt.contains(thumbUrlAltNormalize)) {
                listBackgroundDownloadThumbModel.add(ThumbDownloadModel(url = thumbUrl))
            } else {
                listBackgroundDownloadThumbModel.add(ThumbAltDownloadModel(url = thumbAltUrl))
                listBackgroundDownloadThumbModel.add(ThumbDownloadModel(url = thumbUrl))
            }
        } else if (startThumbUrl != null && startThumbUrlAlt == null) {
            if (startThumbUrl.contains(thumbUrlNormalize)) {
                listBackgroundDownloadThumbModel.add(ThumbAltDownloadModel(url = thumbAltUrl))
            } else {
                listBackgroundDownloadThumbModel.add(ThumbAltDownloadModel(url = thumbAltUrl))
                listBackgroundDownloadThumbModel.add(ThumbDownloadModel(url = thumbUrl))
            }
        } else if (startThumbUrl != null && startThumbUrlAlt != null) {
            if (!startThumbUrlAlt.contains(thumbUrlAltNormalize)) {
                listBackgroundDownloadThumbModel.add(ThumbAltDownloadModel(url = thumbAltUrl))
            }
            if (!startThumbUrl.contains(thumbUrlNormalize)) {
                listBackgroundDownloadThumbModel.add(ThumbDownloadModel(url = thumbUrl))
            }
        } else if (isStandard) {
            listBackgroundDownloadThumbModel.add(ThumbAltDownloadModel(url = thumbAltUrl))
            listBackgroundDownloadThumbModel.add(ThumbDownloadModel(url = thumbUrl))
        }

        mutableListBackgroundDownloadModel.addAll(listBackgroundDownloadThumbModel)

        // May be empty, for example when each of the six stored start urls contains its normalized
        // country url.
        return mutableListBackgroundDownloadModel
    }
}
