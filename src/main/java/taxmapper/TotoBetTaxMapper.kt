package taxmapper

import taxmodel.TaxStatus
import taxresponse.TotoBetTaxResponse

/** Turns the back end's toto tax into the status kept for a profile and language. */
object TotoBetTaxMapper {
    fun map(response: TotoBetTaxResponse, profileId: Long, language: String): TaxStatus {
        val percent = response.taxPercent ?: 0.0
        return TaxStatus(hasTax = response.hasTax == true && percent > 0.0, taxPercent = percent, profileId = profileId, language = language)
    }
}
