/*
 * Passes the user's message calls through to the back end and holds no state. Each method hands
 * its arguments to a MessagesApi service, which the service generator is asked for anew on every
 * call. The two unread-count methods share one API call: the first sends null for the supported
 * types and the supported pop-up types, and the second sends its own values.
 */
package org.melvorix.messages.data.datasources

import network.ServiceGenerator

/** The user's messages on the back end. */
class MessagesRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * This is a getter, not a stored value, so each access calls getService.
     */
    private val api get() = serviceGenerator.getService(MessagesApi::class)

    suspend fun getMessages(token: String, lang: String, timeZone: Double) = api.getMessages(token, lang, timeZone)

    suspend fun getMessagesV2(token: String, lang: String, supportedTypes: Long) = api.getMessagesV2(token, lang, supportedTypes)

    /** [ids] joined with commas. */
    suspend fun deleteMessages(token: String, ids: String) = api.deleteMessages(token, ids)

    /** [ids] joined with commas. */
    suspend fun readMessages(token: String, ids: String) = api.readMessages(token, ids)

    suspend fun getUnreadMessagesCount(token: String, timeZone: Double) = api.getUnreadMessagesCount(token, timeZone, null, null)

    suspend fun getUnreadMessagesCountV2(token: String, timeZone: Double, supportedTypes: Long, supportedPopUpTypes: Int?) =
        api.getUnreadMessagesCount(token, timeZone, supportedTypes, supportedPopUpTypes)

    /**
     * Sends its arguments unchanged. The auth string takes the place of the token the other calls
     * send.
     */
    suspend fun getCountNewPopUp(auth: String, timeZone: Double, supportedTypes: Long, supportedPopUpTypes: Int, countNewPopUpType: Int) =
        api.getCountNewPopUp(auth, timeZone, supportedTypes, supportedPopUpTypes, countNewPopUpType)
}
