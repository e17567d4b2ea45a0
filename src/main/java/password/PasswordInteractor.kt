package password

/** The password's part of the personal data screen (it only passes it on to its editing steps). */
class PasswordInteractor
