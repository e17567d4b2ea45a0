package paramsmapper

import app.renbeno.mapper.putCountry
import app.renbeno.mapper.putGroupId
import app.renbeno.mapper.putLng
import app.renbeno.mapper.putRef
import app.renbeno.mapper.putUserId
import org.melvorix.betting.core.zip.model.zip.game.Type
import org.melvorix.client1.new_arch.xbet.base.models.entity.IxriTiaType

/** Turns the settings of a line or live games request into its query. */
interface RepositoryInterface {
    fun buildParams(
        type: Type,
        line: IxriTiaType,
        countryId: Int,
        cutCoef: Boolean,
        userId: Long,
        isPartnerGroup: Boolean,
        groupId: Int,
        refId: Int,
        isRussianLanguage: Boolean,
        lang: String
    ): Map<String, Any>
}

/**
 * The query with the request's kind ([Type.id]) and mode ([IxriTiaType.path]), the country, group,
 * language and site, and the partner-group and Russian-language flags; the user's id only where
 * coefficients are cut for them (see putUserId).
 */
class LineParamsMapper : RepositoryInterface {
    override fun buildParams(
        type: Type,
        line: IxriTiaType,
        countryId: Int,
        cutCoef: Boolean,
        userId: Long,
        isPartnerGroup: Boolean,
        groupId: Int,
        refId: Int,
        isRussianLanguage: Boolean,
        lang: String
    ): Map<String, Any> = buildMap<String, Any> {
        put("type", type.id)
        put("mode", line.path)
        putCountry(countryId)
        putGroupId(groupId)
        put("partner", isPartnerGroup)
        putLng(lang)
        put("ru", isRussianLanguage)
        putRef(refId)
        putUserId(cutCoef, userId)
    }
}
