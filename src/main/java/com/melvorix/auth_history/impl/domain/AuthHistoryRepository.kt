package com.melvorix.auth_history.impl.domain

/** The signed-in user's past logins. */
interface AuthHistoryRepository {
    /** The logins, newest first; with [onlySuccess] only those that were let in. */
    suspend fun getAuthHistory(onlySuccess: Boolean): List<AuthHistoryItem>
}

/** One past login: when (seconds since the epoch), the device and its system, the address and place, and whether it was let in. */
data class AuthHistoryItem(
    val date: Long,
    val device: String,
    val os: String,
    val ip: String,
    val location: String,
    val success: Boolean,
)
