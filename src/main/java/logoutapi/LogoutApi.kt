package logoutapi

import cleardata.StorageClearer

/** What other features use of the logout feature: wiping the user's local data. */
interface LogoutApi {
    fun storageClearer(): StorageClearer
}
