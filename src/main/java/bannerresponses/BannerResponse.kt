package bannerresponses

import com.google.gson.annotations.SerializedName

/** A banner as the back end sends it. */
data class BannerResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("types") val types: List<Int>?,
    @SerializedName("action") val action: String?,
    @SerializedName("actionId") val actionId: Long?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("sort") val sort: Int?,
    @SerializedName("previewUrl") val previewUrl: String? = null,
    @SerializedName("lotteryId") val lotteryId: Int? = null,
)

/** A banner type (a list banners are shown in) as the back end sends it. */
data class BannerTypeResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
)

/** The address banner pictures are served from. */
data class BannerUrlResponse(@SerializedName("url") val url: String?)
