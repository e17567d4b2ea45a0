package securityscreens

import com.github.terrakok.cicerone.Screen
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.models.ConfirmSendEmailScreenParams
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import settings.SettingsScreenFactory

/** The phone's security screens (binding a number, checking an SMS code): they live in the settings screen. */
class PhoneScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
    fun bindPhoneScreen(type: BindPhoneNumberType): Screen = settingsScreenFactory.settingsScreen(false)

    fun checkSmsCodeScreen(operation: CheckSmsCodeOperation): Screen = settingsScreenFactory.settingsScreen(false)
}

/** The e-mail confirmation screen: it lives in the settings screen. */
class EmailScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
    fun confirmSendEmailScreen(params: ConfirmSendEmailScreenParams): Screen = settingsScreenFactory.settingsScreen(false)
}
