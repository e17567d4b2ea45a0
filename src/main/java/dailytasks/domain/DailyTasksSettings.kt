package dailytasks.domain

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** Which parts of the daily tasks the remote config turns on, read anew on each call. */
class DailyTasksSettings(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    fun isTaskEnabled(): Boolean = getRemoteConfigUseCase().isTaskEnabled()

    fun isWidgetEnabled(): Boolean = getRemoteConfigUseCase().isWidgetEnabled()

    fun isOnboardingEnabled(): Boolean = getRemoteConfigUseCase().hasAggregatorPlayerTasks
}
