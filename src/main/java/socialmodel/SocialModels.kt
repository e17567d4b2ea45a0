package socialmodel

/** A social network linked to the account. */
data class SocialModel(val socialType: Int, val socialId: String)

/** Whether a social network was linked, and which. */
data class AddSocialResult(val success: Boolean, val socialType: Int)
