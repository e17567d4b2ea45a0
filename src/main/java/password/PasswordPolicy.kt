package password

/** The password rules given to the phone-code screen; a phone code sets no password. */
class PasswordPolicy
