package security

/** The account's security on the personal data screen (it only passes it on to its editing steps). */
class SecurityInteractor
