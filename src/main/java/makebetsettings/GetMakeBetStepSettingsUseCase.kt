package makebetsettings

import android.content.SharedPreferences
import currency.BalanceCurrency

/** The step of the +/- buttons of a make-bet screen's stake field in a currency, as the user set it in the bet settings ([preferences]). */
class GetMakeBetStepSettingsUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(currency: BalanceCurrency): Double =
        preferences.getFloat(KEY_STEP + currency.id, DEFAULT_STEP).toDouble()

    companion object {
        const val KEY_STEP = "make_bet_step_"

        /** One unit of the currency, while the user sets none. */
        const val DEFAULT_STEP = 1f
    }
}
