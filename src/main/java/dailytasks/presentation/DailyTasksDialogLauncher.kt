package dailytasks.presentation

import androidx.fragment.app.FragmentManager
import dailytasks.onboarding.DailyTaskOnboardingCallback

/** Shows the daily tasks' dialogs over a screen. */
interface DailyTasksDialogLauncher {
    /** Shows the onboarding sheet in [fragmentManager]; [callback] hears when it closes. */
    fun showOnboardingDialog(fragmentManager: FragmentManager, callback: DailyTaskOnboardingCallback?)
}
