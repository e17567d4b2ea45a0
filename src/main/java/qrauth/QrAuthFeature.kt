package qrauth

/** The QR sign-in feature. */
class QrAuthFeature
