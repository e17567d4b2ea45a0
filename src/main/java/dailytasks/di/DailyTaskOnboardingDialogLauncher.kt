/*
 * Lets code that holds only the DailyTasksDialogLauncher contract open the onboarding bottom
 * sheet, and passes the nullable callback to it unchanged.
 */
package dailytasks.di

import androidx.fragment.app.FragmentManager
import dailytasks.onboarding.DailyTaskOnboardingCallback
import dailytasks.presentation.DailyTasksDialogLauncher
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog

class DailyTaskOnboardingDialogLauncher : DailyTasksDialogLauncher {
    override fun showOnboardingDialog(
        fragmentManager: FragmentManager,
        callback: DailyTaskOnboardingCallback?
    ) {
        DailyTaskOnboardingBottomSheetDialog.show(fragmentManager, callback)
    }
}
