/*
 * Implements the messages repository by routing each call either to a local cache source or to one
 * of two remote sources. Most remote calls switch to the IO dispatcher and run inside
 * tokenRefresher.withFreshToken, which hands the block a token. checkCountNewPopUp and getPopUps
 * instead use a caller-supplied auth string and stay on the caller's context. Unread counts
 * fetched remotely are stored locally before being returned, and getPopUps caches one pop-up that
 * getLastPopUp later reads back.
 */
package org.melvorix.messages.data.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mappers.PopUpMapper
import models.Message
import org.melvorix.messages.data.datasources.MessagesLocalDataSource
import org.melvorix.messages.data.datasources.MessagesRemoteDataSource
import org.melvorix.messages.data.datasources.PopUpRemoteDataSource
import requestparams.RequestParamsDataSource
import popups.PopUp
import repositories.MessagesRepository
import responses.DeletePopUpRequest

class MessagesRepositoryImpl(
    private val messagesLocalDataSource: MessagesLocalDataSource,
    private val messagesRemoteDataSource: MessagesRemoteDataSource,
    private val popUpRemoteDataSource: PopUpRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val dispatchers: CoroutineDispatchers
) : MessagesRepository {

    // Joins ids with commas.
    private fun joinIds(list: List<String>): String = list.joinToString(",")

    override fun clearMessages() {
        messagesLocalDataSource.clear()
    }

    override suspend fun getMessages(timeZone: Double): List<Message> = withContext(dispatchers.io()) {
        // The block's value, the unwrapped response, becomes the result of withFreshToken and so
        // of this method.
        tokenRefresher.withFreshToken { token ->
            messagesRemoteDataSource.getMessages(token, requestParamsDataSource.lang(), timeZone).extractValue()
        }
    }

    /**
     * True only when strictly more than retryTimeSec seconds have passed since the stored last
     * retry time. For example, retryTimeSec 30 gives maxDelta 30000; with last retry 1000 and now
     * 31000 the difference is exactly 30000, so the result is false, and at 31001 it turns true.
     * This class only reads the last retry time and never updates it.
     */
    override fun isRetryTimeExpired(retryTimeSec: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val lastRetryTime = messagesLocalDataSource.getLastRetryTime()
        val maxDelta = retryTimeSec.seconds.inWholeMilliseconds
        return currentTimeMillis - lastRetryTime > maxDelta
    }

    override suspend fun deleteMessages(list: List<String>): Boolean = withContext(dispatchers.io()) {
        // Ids are sent as one comma-separated string, so ["a", "b"] becomes "a,b".
        tokenRefresher.withFreshToken { token ->
            messagesRemoteDataSource.deleteMessages(token, joinIds(list)).extractValue()
        }
    }

    override suspend fun getMessagesV2(supportedTypes: Long): List<Message> = withContext(dispatchers.io()) {
        tokenRefresher.withFreshToken { token ->
            messagesRemoteDataSource.getMessagesV2(token, requestParamsDataSource.lang(), supportedTypes).extractValue()
        }
    }

    override suspend fun getUnreadMessagesCount(timeZone: Double): Int = withContext(dispatchers.io()) {
        tokenRefresher.withFreshToken { token ->
            messagesRemoteDataSource.getUnreadMessagesCount(token, timeZone).extractValue().also {
                // The fetched count is written to the local source before it is returned, so the
                // cached value matches what this call yields.
                messagesLocalDataSource.setUnreadMessagesCount(it)
            }
        }
    }

    override fun setMessagesShown(show: Boolean) {
        messagesLocalDataSource.setMessagesShown(show)
    }

    override fun getCachedMessagesIds(): List<String> = messagesLocalDataSource.getCachedMessagesIds()

    override suspend fun readMessages(list: List<String>): Boolean = withContext(dispatchers.io()) {
        // Uses the same comma-joined id format as deleteMessages.
        tokenRefresher.withFreshToken { token ->
            messagesRemoteDataSource.readMessages(token, joinIds(list)).extractValue()
        }
    }

    override suspend fun checkCountNewPopUp(
        auth: String,
        timeZone: Double,
        supportedTypes: Long,
        supportedPopUpTypes: Int,
        countNewPopUpType: Int
    ): Int {
        // A response without newPopupCount yields 0. No token refresh or dispatcher switch happens
        // here, so the caller's auth is used as given.
        return messagesRemoteDataSource.getCountNewPopUp(
            auth, timeZone, supportedTypes, supportedPopUpTypes, countNewPopUpType
        ).extractValue().newPopupCount ?: 0
    }

    override fun getUnreadMessagesFlow(): Flow<Int> = messagesLocalDataSource.getUnreadMessagesFlow()

    override fun getCachedUnreadCount(): Int = messagesLocalDataSource.getCachedUnreadCount()

    override fun setPopUpsShown(show: Boolean) {
        messagesLocalDataSource.setPopUpsShown(show)
    }

    override suspend fun getUnreadMessagesCountV2(
        timeZone: Double,
        supportedTypes: Long,
        supportedPopUpTypes: Int?
    ): Int = withContext(dispatchers.io()) {
        tokenRefresher.withFreshToken { token ->
            messagesRemoteDataSource.getUnreadMessagesCountV2(
                token, timeZone, supportedTypes, supportedPopUpTypes
            ).extractValue().also {
                messagesLocalDataSource.setUnreadMessagesCount(it)
            }
        }
    }

    override fun getHasUnreadFlow(): Flow<Boolean> = messagesLocalDataSource.getHasUnreadFlow()

    override suspend fun deletePopUp(popUpIds: List<String>) {
        // The remote call's result is discarded. Unlike the message calls, this one runs without
        // withContext, so it stays on the caller's dispatcher.
        tokenRefresher.withFreshToken {
            popUpRemoteDataSource.deletePopUp(it, DeletePopUpRequest(popUpIds))
        }
    }

    override suspend fun getPopUps(
        auth: String, timeZone: Double, supportedPopUpTypes: Int
    ): List<PopUp> {
        val response = popUpRemoteDataSource.getPopUps(
            auth, requestParamsDataSource.lang(), timeZone, supportedPopUpTypes
        )
        return response.extractValue().map { PopUpMapper.map(it) }.also {
            // Only the first mapped pop-up is cached. An empty list leaves whatever pop-up was
            // cached before untouched.
            val lastPopUp = it.firstOrNull()
            if (lastPopUp != null) {
                messagesLocalDataSource.setLastPopUp(lastPopUp)
            }
        }
    }

    override fun getLastPopUp(): PopUp {
        // When nothing is cached, PopUp.empty() is returned, so callers never receive null.
        return messagesLocalDataSource.getLastPopUp() ?: PopUp.empty()
    }

    override fun removeMessages(messagesIds: List<String>) {
        return messagesLocalDataSource.removeMessages(messagesIds)
    }

    override fun setInitialDelay(initialDelay: Boolean) {
        messagesLocalDataSource.setInitialDelay(initialDelay)
    }
}
