package screens

import org.melvorix.personal.impl.presentation.edit_tj.ProfileEditTjFragment
import org.melvorix.personal.impl.presentation.edit_tz.ProfileEditTzFragment
import router.AppScreen

/** The screens that the personal data screen opens beside its own. */
class ScreenFactory {
    /** The profile-edit screen of the user's country ([countryCode], ISO two letters); none where the data can't be edited in the app. */
    fun profileEditScreen(countryCode: String): AppScreen? = when (countryCode.uppercase()) {
        "TJ" -> ProfileEditTjFragment.Screen()
        "TZ" -> ProfileEditTzFragment.Screen()
        else -> null
    }
}
