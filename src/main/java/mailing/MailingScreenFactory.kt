package mailing

/** Makes the mailing settings screen. */
class MailingScreenFactory
