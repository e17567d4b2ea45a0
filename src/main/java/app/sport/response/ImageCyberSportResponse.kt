/*
 * Gson model of a cyber sport's image strings. The backgroundIpad key fills backgroundTablet, and
 * absent keys stay null.
 */
package app.sport.response

import com.google.gson.annotations.SerializedName

data class ImageCyberSportResponse(
    @SerializedName("small")
    val small: String?,
    @SerializedName("popular")
    val popular: String?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("backgroundIpad")
    val backgroundTablet: String?
)
