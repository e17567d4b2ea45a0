package pincode

/** The app's PIN code lock. */
class PinCodeFeature
