package lineparams

import org.melvorix.betting.core.zip.model.zip.game.Type

/** Builds the query of a line or live games request. */
interface LineParamsSource {
    /** The query of an express request for line ([live] false) or live games of the user's country. */
    fun buildExpressParams(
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
    ): Map<String, Any>
}
