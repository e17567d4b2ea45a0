package org.melvorix.favorites.core.data.datasource.sync

import android.content.SharedPreferences

/** The favourite championships and teams kept on the device, by id, in [preferences]. */
class FavoriteLocalDataSource(private val preferences: SharedPreferences) {

    /** The ids of the favourite championships kept here. */
    fun champIds(): Set<Long> = ids(KEY_CHAMPS)

    /** The ids of the favourite teams kept here. */
    fun teamIds(): Set<Long> = ids(KEY_TEAMS)

    /** Forgets the championships [ids]. */
    fun removeChamps(ids: List<Long>) = remove(KEY_CHAMPS, ids)

    /** Forgets the teams [ids]. */
    fun deleteTeams(ids: List<Long>) = remove(KEY_TEAMS, ids)

    private fun ids(key: String): Set<Long> =
        preferences.getStringSet(key, emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }.toSet()

    private fun remove(key: String, ids: List<Long>) {
        val left = ids(key) - ids.toSet()
        preferences.edit().putStringSet(key, left.map { it.toString() }.toSet()).apply()
    }

    companion object {
        const val PREFERENCES = "favorites_sync"
        const val KEY_CHAMPS = "champs"
        const val KEY_TEAMS = "teams"
    }
}
