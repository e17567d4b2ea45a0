package taxresponse

import com.google.gson.annotations.SerializedName

/** The back end's toto tax of a country; a missing field means no tax. */
class TotoBetTaxResponse(
    @SerializedName("hasTax") val hasTax: Boolean?,
    @SerializedName("taxPercent") val taxPercent: Double?,
)
