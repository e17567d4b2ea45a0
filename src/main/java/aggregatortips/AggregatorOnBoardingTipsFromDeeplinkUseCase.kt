package aggregatortips

import android.content.SharedPreferences

/** True when a deep link asked for the casino's onboarding tips (a flag kept in the tips' preferences). */
class AggregatorOnBoardingTipsFromDeeplinkUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(KEY, false)

    companion object {
        const val KEY = "aggregator_onboarding_from_deeplink"
    }
}
