package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * The analytics of the casino's daily tasks. The widgets on different screens name the same events
 * differently, so some events have two names here.
 */
class DailyTasksAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** The user activated the daily task on the [screen] screen. */
    fun logActivate(screen: String) {
        analyticsTracker.trackEvent("daily_task_activate", mapOf("screen" to screen))
    }

    /** The same as [logActivate]: the widget that calls it reports an activation. */
    fun logScreenOpened(screen: String) {
        logActivate(screen)
    }

    /** A click on the task's progress, which stood at [progress]. */
    fun logProgressClick(screen: String, progress: Int) {
        analyticsTracker.trackEvent(
            "daily_task_progress_click",
            mapOf("screen" to screen, "progress" to progress),
        )
    }

    fun logProgressClicked(screen: String, progress: Int) {
        logProgressClick(screen, progress)
    }

    /** A click on the task's [option]. */
    fun logOptionClick(screen: String, option: String) {
        analyticsTracker.trackEvent(
            "daily_task_option_click",
            mapOf("screen" to screen, "option" to option),
        )
    }

    fun logOptionClicked(screen: String, optionName: String) {
        logOptionClick(screen, optionName)
    }
}
