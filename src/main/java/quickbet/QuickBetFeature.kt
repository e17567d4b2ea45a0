package quickbet

import android.content.SharedPreferences
import betsettings.RegistrationResources

/** The coupon screen's QuickBetFeature; its bet settings (quick bet sums) are kept in [preferences]. */
class QuickBetFeature(private val preferences: SharedPreferences) {
    /** Resets the bet settings (on logout). */
    fun clearBetSettingsUseCase() = RegistrationResources(preferences)

    companion object {
        const val PREFERENCES = "bet_settings"
    }
}
