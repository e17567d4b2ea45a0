package cache

/** The cache cleaner given to the phone binding fragment; it clears nothing. */
class CacheClearer
