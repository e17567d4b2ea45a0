package prefs

/** The preferences store given to the security feature's graph; its screens read none of it. */
class PrefsStore
