/*
 * Passes the user's pop-up calls through to the same MessagesApi the messages source uses. It asks
 * the service generator for that API on each call and keeps no state.
 */
package org.melvorix.messages.data.datasources

import network.ServiceGenerator
import responses.DeletePopUpRequest

/** The user's pop-ups on the back end. */
class PopUpRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private val api get() = serviceGenerator.getService(MessagesApi::class)

    suspend fun getPopUps(auth: String, lang: String, timeZone: Double, supportedPopUpTypes: Int) =
        api.getPopUps(auth, lang, timeZone, supportedPopUpTypes)

    suspend fun deletePopUp(token: String, request: DeletePopUpRequest) = api.deletePopUp(token, request)
}
