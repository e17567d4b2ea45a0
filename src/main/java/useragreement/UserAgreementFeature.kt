package useragreement

/** The app's user agreement feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class UserAgreementFeature
