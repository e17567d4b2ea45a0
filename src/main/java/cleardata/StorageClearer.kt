package cleardata

/** Wipes the signed-in user's local data; with [clearUserCredentials] the saved login too. */
interface StorageClearer {
    suspend fun clear(clearUserCredentials: Boolean)
}
