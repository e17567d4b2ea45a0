package geo

import com.google.gson.annotations.SerializedName

/**
 * Where the back end places this device by its IP address.
 */
interface GetGeoIpUseCase {
    suspend operator fun invoke(): GeoIp
}

/**
 * A geo-IP answer: the country's id and ISO code and the region's id (0 when not known).
 */
data class GeoIp(
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("regionId") val regionId: Int,
)
