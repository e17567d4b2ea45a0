package cache

/** The cache given to the phone-code screens; they keep nothing in it. */
class CacheRepository
