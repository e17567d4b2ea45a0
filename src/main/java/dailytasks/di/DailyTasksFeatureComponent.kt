package dailytasks.di

import dailytasks.api.DailyTasksBalanceProvider
import dailytasks.api.DailyTasksDependencies
import dailytasks.api.DailyTasksFeature
import dailytasks.domain.DailyTasksNavigator
import dailytasks.domain.DailyTasksSettings
import dailytasks.domain.DailyTasksStateProvider
import dailytasks.presentation.DailyTasksDialogLauncher
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import repository.DailyTasksRepository

/** The daily tasks feature's graph: what it hands to the screens that show the tasks. */
interface DailyTasksFeatureComponent {
    fun getDailyTasksFeature(): DailyTasksFeature
    fun getDailyTasksDependencies(): DailyTasksDependencies
    fun getDailyTasksNavigator(): DailyTasksNavigator
    fun getDailyTasksRepository(): DailyTasksRepository
    fun getDailyTasksSettings(): DailyTasksSettings
    fun getDailyTasksStateProvider(): DailyTasksStateProvider
    fun getDailyTasksDialogLauncher(): DailyTasksDialogLauncher
    fun getDailyTasksBalanceProvider(): DailyTasksBalanceProvider
    fun getDailyTasksAnalyticsTracker(): DailyTasksAnalytics
    /** Opens the casino tab's (MENU_TAB_AGGREGATOR) tips on the page that shows the tasks. */
    fun getTipsDialogFeature(): tipsdialog.TipsDialogFeature
}
