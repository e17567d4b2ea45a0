package referralprogram

/** The app's referral program feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class ReferralProgramFeature
