/*
 * A missing session id or phone becomes an empty string.
 */
package mappers

import registration.SessionResponse
import sessionmodels.SessionModel

fun SessionResponse.toSessionModel(): SessionModel = SessionModel(
    sessionId = sessionId.orEmpty(),
    phone = phone.orEmpty(),
)
