package referralnavigation

/** The referral program's moves between its screens. */
interface ReferralProgramNavigator {
    /** Shows the loaded program in place of the loading screen. */
    fun openReferralNetwork()
}
