package appdata

import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.onexdatabase.OnexDatabase

/**
 * What the application graph gives the features that ask for a DataDependency.
 */
interface DataDependency {
    val appsFlyerLogger: AppsFlyerLogger

    fun onexDatabase(): OnexDatabase
}
