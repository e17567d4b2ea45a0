package personal

import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import router.AppScreen

/** Makes the personal-data screen; handed on to the settings graphs. */
class PersonalScreenFactory {
    /** The personal-data screen; [fromPayments] says a payment page asks the user to fill it in (the screen is the same). */
    fun createScreen(fromPayments: Boolean): AppScreen = PersonalDataFragment.Screen()
}
