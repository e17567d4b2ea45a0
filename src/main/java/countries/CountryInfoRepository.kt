package countries

import com.google.gson.annotations.SerializedName

/** The countries the back end knows. */
interface CountryInfoRepository {
    suspend fun getCountries(): List<CountryInfo>
}

/** A country with the id of its currency. */
data class CountryInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("currencyId") val currencyId: Long,
)
