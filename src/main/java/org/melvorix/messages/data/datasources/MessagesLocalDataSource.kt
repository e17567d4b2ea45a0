package org.melvorix.messages.data.datasources

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import popups.PopUp

/**
 * What the app keeps of the user's messages: the unread count (also as flows), the ids of cached
 * messages, the last pop-up, when the count was last asked for, and the shown/initial-delay
 * switches. The count and the last pop-up are kept in [preferences].
 */
class MessagesLocalDataSource(
    private val preferences: SharedPreferences,
    private val gson: Gson = Gson(),
) {
    private val unreadCount = MutableStateFlow(preferences.getInt(KEY_UNREAD, 0))
    private val cachedIds = MutableStateFlow<List<String>>(emptyList())

    fun setUnreadMessagesCount(count: Int) {
        preferences.edit().putInt(KEY_UNREAD, count).putLong(KEY_LAST_RETRY, System.currentTimeMillis()).apply()
        unreadCount.value = count
    }

    fun getCachedUnreadCount(): Int = unreadCount.value

    fun getUnreadMessagesFlow(): Flow<Int> = unreadCount

    fun getHasUnreadFlow(): Flow<Boolean> = unreadCount.map { it > 0 }

    /** When the unread count was last read from the back end, in milliseconds; 0 when never. */
    fun getLastRetryTime(): Long = preferences.getLong(KEY_LAST_RETRY, 0L)

    fun getCachedMessagesIds(): List<String> = cachedIds.value

    fun removeMessages(ids: List<String>) {
        cachedIds.value = cachedIds.value - ids.toSet()
    }

    fun setMessagesShown(show: Boolean) = preferences.edit().putBoolean(KEY_MESSAGES_SHOWN, show).apply()

    fun setPopUpsShown(show: Boolean) = preferences.edit().putBoolean(KEY_POPUPS_SHOWN, show).apply()

    fun setInitialDelay(initialDelay: Boolean) = preferences.edit().putBoolean(KEY_INITIAL_DELAY, initialDelay).apply()

    fun setLastPopUp(popUp: PopUp) = preferences.edit().putString(KEY_LAST_POPUP, gson.toJson(popUp)).apply()

    fun getLastPopUp(): PopUp? = preferences.getString(KEY_LAST_POPUP, null)?.let { gson.fromJson(it, PopUp::class.java) }

    /** Forgets the messages: the count, the cached ids and the last pop-up. */
    fun clear() {
        preferences.edit().remove(KEY_UNREAD).remove(KEY_LAST_POPUP).remove(KEY_LAST_RETRY).apply()
        unreadCount.value = 0
        cachedIds.value = emptyList()
    }

    companion object {
        const val PREFERENCES = "messages"
        private const val KEY_UNREAD = "unread_count"
        private const val KEY_LAST_RETRY = "last_retry_time"
        private const val KEY_MESSAGES_SHOWN = "messages_shown"
        private const val KEY_POPUPS_SHOWN = "popups_shown"
        private const val KEY_INITIAL_DELAY = "initial_delay"
        private const val KEY_LAST_POPUP = "last_popup"
    }
}
