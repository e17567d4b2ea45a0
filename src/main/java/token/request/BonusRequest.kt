package token.request

import com.google.gson.annotations.SerializedName

/** Asks for the bonus [bonusId] for the user's account. */
data class BonusRequest(@SerializedName("bonusId") val bonusId: Int)
