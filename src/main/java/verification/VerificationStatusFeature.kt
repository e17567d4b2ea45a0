package verification

/** The app's verification status feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class VerificationStatusFeature
