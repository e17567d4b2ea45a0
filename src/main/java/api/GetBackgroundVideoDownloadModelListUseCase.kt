package api

import aspectratiomodel.AspectRatioModel
import models.BackgroundDownloadModel

/** The background files still to be downloaded for a screen shape in a country. */
interface GetBackgroundVideoDownloadModelListUseCase {
    suspend operator fun invoke(aspectRatioModel: AspectRatioModel, countryCode: String): List<BackgroundDownloadModel>
}
