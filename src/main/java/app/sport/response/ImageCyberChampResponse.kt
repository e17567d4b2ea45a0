/*
 * Gson model of a cyber championship's image strings plus gid. The JSON key backgroundIpad is read
 * into backgroundTablet, and missing keys stay null.
 */
package app.sport.response

import com.google.gson.annotations.SerializedName

data class ImageCyberChampResponse(
    @SerializedName("small")
    val small: String?,
    @SerializedName("popular")
    val popular: String?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("backgroundIpad")
    val backgroundTablet: String?,
    @SerializedName("masterTablet")
    val masterTablet: String?,
    @SerializedName("gid")
    val gid: Long?
)
