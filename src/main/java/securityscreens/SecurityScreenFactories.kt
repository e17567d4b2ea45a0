/*
 * Maps each phone security step to a Cicerone Screen by wrapping its argument in the matching
 * fragment's Screen class. The e-mail confirmation step goes through SettingsScreenFactory
 * instead. Neither factory keeps any state, and each call builds a new Screen.
 */
package securityscreens

import com.github.terrakok.cicerone.Screen
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.models.ConfirmSendEmailScreenParams
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import settings.SettingsScreenFactory

/** The phone's security screens: binding a number, changing it and checking its SMS code. */
class PhoneScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
    fun bindPhoneScreen(type: BindPhoneNumberType): Screen = BindPhoneNumberFragment.Screen(type)

    fun changePhoneScreen(type: ChangePhoneNumberType): Screen = ChangePhoneNumberFragment.Screen(type)

    /**
     * Passes the operation straight to CheckSmsCodeFragment.Screen; nothing about it is checked
     * here.
     */
    fun checkSmsCodeScreen(operation: CheckSmsCodeOperation): Screen = CheckSmsCodeFragment.Screen(operation)
}

/** The e-mail confirmation screen: it lives in the settings screen. */
class EmailScreenFactory(private val settingsScreenFactory: SettingsScreenFactory) {
    /**
     * Asks for the settings screen with showNavBar false, which hides the bottom bar on it.
     */
    fun confirmSendEmailScreen(params: ConfirmSendEmailScreenParams): Screen = settingsScreenFactory.settingsScreen(false)
}
