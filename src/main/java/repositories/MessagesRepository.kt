/*
 * Declares the messages and pop-ups contract. Suspend members take ids, a time zone or type values
 * and return lists, counts or Booleans. Plain members read or change what the app keeps, such as
 * cached ids, the cached unread count, the shown flags and the last pop-up.
 */
package repositories

import kotlinx.coroutines.flow.Flow
import models.Message
import popups.PopUp

/** The user's messages and pop-ups on the back end, and what the app keeps of them. */
interface MessagesRepository {
    fun clearMessages()

    suspend fun getMessages(timeZone: Double): List<Message>

    fun isRetryTimeExpired(retryTimeSec: Long): Boolean

    /**
     * Ids are Strings, the same type getCachedMessagesIds returns, so cached ids can be passed
     * here or to readMessages as they are.
     */
    suspend fun deleteMessages(list: List<String>): Boolean

    suspend fun getMessagesV2(supportedTypes: Long): List<Message>

    suspend fun getUnreadMessagesCount(timeZone: Double): Int

    fun setMessagesShown(show: Boolean)

    fun getCachedMessagesIds(): List<String>

    suspend fun readMessages(list: List<String>): Boolean

    suspend fun checkCountNewPopUp(auth: String, timeZone: Double, supportedTypes: Long, supportedPopUpTypes: Int, countNewPopUpType: Int): Int

    fun getUnreadMessagesFlow(): Flow<Int>

    fun getCachedUnreadCount(): Int

    fun setPopUpsShown(show: Boolean)

    /**
     * supportedPopUpTypes is nullable here, but it is a non-null Int in checkCountNewPopUp and
     * getPopUps.
     */
    suspend fun getUnreadMessagesCountV2(timeZone: Double, supportedTypes: Long, supportedPopUpTypes: Int?): Int

    fun getHasUnreadFlow(): Flow<Boolean>

    suspend fun deletePopUp(popUpIds: List<String>)

    suspend fun getPopUps(auth: String, timeZone: Double, supportedPopUpTypes: Int): List<PopUp>

    fun getLastPopUp(): PopUp

    fun removeMessages(messagesIds: List<String>)

    fun setInitialDelay(initialDelay: Boolean)
}
