package referraldata

/** The referral program loaded for the signed-in user, kept while the app runs. */
class ConfigService {
    /** The user's referral program, or null until it is loaded. */
    @Volatile
    var program: ReferralProgram? = null
}

/** The user's referral [link] and the number of users it brought ([invitedCount]). */
data class ReferralProgram(val link: String, val invitedCount: Int)
