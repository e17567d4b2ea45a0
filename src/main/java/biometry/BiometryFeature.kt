package biometry

/** The biometric sign-in feature, as the logout and settings graphs take it; they call none of its members. */
class BiometryFeature
