package appsflyer

import org.melvorix.analytics.domain.trackers.AppsFlyerLogger

/** Hands out the app's AppsFlyer logger. */
class AppsFlyerLoggerProvider(private val appsFlyerLogger: AppsFlyerLogger) {
    fun get(): AppsFlyerLogger = appsFlyerLogger
}
