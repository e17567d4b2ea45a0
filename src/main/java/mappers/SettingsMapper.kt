/*
 * A missing id defaults to 0 and a missing timer to 60.
 */
package mappers

import registration.RegisterSendSmsResponse
import settings.SettingsModel

fun RegisterSendSmsResponse.toSettingsModel() = SettingsModel(
    id = id ?: 0,
    timer = timer ?: 60,
)
