package token.response

import com.google.gson.annotations.SerializedName

/** The bonus that the user's account holds: its [bonusId] (0 when none) and [name]. */
data class BonusInfo(
    @SerializedName("bonusId") val bonusId: Int,
    @SerializedName("name") val name: String?,
)

/** A bonus that the user may ask for. */
data class BonusItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
)
