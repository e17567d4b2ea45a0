package usersettings

import android.content.SharedPreferences
import com.melvorix.onexuser.data.session.UserSessionDataSource

/** The signed-in user's settings as betting reads them: the session, and the bet settings kept in [preferences]. */
class UserSettingsInteractor(private val session: UserSessionDataSource, private val preferences: SharedPreferences) {
    fun isAuthorized(): Boolean = session.isAuthorized()

    /** Whether the auto-max switch of the stake field is on. */
    fun isAutoMaxChecked(): Boolean = preferences.getBoolean(KEY_AUTO_MAX_CHECKED, false)

    /** Whether the user lets the stake field offer the auto-max switch. */
    fun isAutoMaxSwitchEnabled(): Boolean = preferences.getBoolean(KEY_AUTO_MAX_ENABLED, true)

    /** Whether a placed bet subscribes the user to its result. */
    fun isSubscribeOnBetResultEnabled(): Boolean = preferences.getBoolean(KEY_SUBSCRIBE_ON_RESULT, true)

    companion object {
        const val KEY_AUTO_MAX_CHECKED = "auto_max_checked"
        const val KEY_AUTO_MAX_ENABLED = "auto_max_enabled"
        const val KEY_SUBSCRIBE_ON_RESULT = "subscribe_on_bet_result"
    }
}
