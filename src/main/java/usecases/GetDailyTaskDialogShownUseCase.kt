package usecases

import android.content.SharedPreferences

/** Whether the daily tasks' onboarding was shown to the user already. */
class GetDailyTaskDialogShownUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(KEY_DIALOG_SHOWN, false)

    companion object {
        const val KEY_DIALOG_SHOWN = "onboarding_dialog_shown"
    }
}

/** Notes that the daily tasks' onboarding was shown, so that it is not shown again. */
class SetDailyTaskDialogShownUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().putBoolean(GetDailyTaskDialogShownUseCase.KEY_DIALOG_SHOWN, true).apply()
    }
}
