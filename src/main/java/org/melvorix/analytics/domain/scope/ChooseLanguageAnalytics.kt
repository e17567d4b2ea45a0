package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the choice of the app's language. */
class ChooseLanguageAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** When the user lets the app restart in the chosen language; [value] is the name sent. */
    enum class Action(val value: String) {
        RELOAD_NOW("reload_now"),
        RELOAD_LATER("reload_later"),
    }

    fun trackAction(language: String, action: Action) {
        analyticsTracker.trackEvent(
            "choose_language",
            mapOf("language" to language, "action" to action.value),
        )
    }
}
