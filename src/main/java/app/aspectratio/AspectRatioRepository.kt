/*
 * Declares a suspending lookup of aspect ratios by model and country code.
 */
package app.aspectratio

import aspectratiomodel.AspectRatioModel
import aspectratioentity.AspectRatio

interface AspectRatioRepository {
    suspend fun getAspectRatios(aspectRatioModel: AspectRatioModel, countryCode: String): List<AspectRatio>
}
