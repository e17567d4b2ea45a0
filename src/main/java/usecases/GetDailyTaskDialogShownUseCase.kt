package usecases

import android.content.SharedPreferences

/** Whether the daily tasks' onboarding was shown to the user already. */
class GetDailyTaskDialogShownUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(KEY_DIALOG_SHOWN, false)

    companion object {
        const val KEY_DIALOG_SHOWN = "onboarding_dialog_shown"
    }
}
