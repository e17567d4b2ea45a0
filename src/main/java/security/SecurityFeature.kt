package security

/** The account security feature. */
class SecurityFeature
