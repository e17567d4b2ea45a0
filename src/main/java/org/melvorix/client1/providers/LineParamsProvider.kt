/*
 * Adapts LineParamsSource to the params mapper. buildExpressParams forwards its arguments to
 * RepositoryInterface.buildParams with the bet type pinned to Type.EXPRESS and the live flag
 * turned into a line-group choice.
 */
package org.melvorix.client1.providers

import lineparams.LineParamsSource
import org.melvorix.betting.core.zip.model.zip.game.Type
import org.melvorix.client1.new_arch.xbet.base.models.entity.IxriTiaType
import paramsmapper.RepositoryInterface

class LineParamsProvider(
    val paramsMapper: RepositoryInterface
) : LineParamsSource {

    // Always builds express params; the passed type is not used.
    override fun buildExpressParams(
        type: Type,
        countryId: Int,
        cutCoef: Boolean,
        userId: Long,
        live: Boolean,
        isPartnerGroup: Boolean,
        groupId: Int,
        refId: Int,
        isRussianLanguage: Boolean,
        language: String
    ): Map<String, Any> {
        // live selects IxriTiaType.LIVE_GROUP when true and LINE_GROUP when false. language is
        // passed under the name lang, and the mapper's map is returned unchanged.
        return paramsMapper.buildParams(
            type = Type.EXPRESS,
            line = if (live) IxriTiaType.LIVE_GROUP else IxriTiaType.LINE_GROUP,
            countryId = countryId,
            cutCoef = cutCoef,
            userId = userId,
            isPartnerGroup = isPartnerGroup,
            groupId = groupId,
            refId = refId,
            isRussianLanguage = isRussianLanguage,
            lang = language
        )
    }
}
