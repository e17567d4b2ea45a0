package cleaner

/** The cache cleaner given to the phone-code fragment; it clears nothing. */
class CacheClearer
