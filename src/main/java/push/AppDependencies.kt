package push

import android.content.Context

/**
 * The app's id, version and context, which the parts of the graph built before the application
 * graph share.
 */
class AppDependencies(val appId: String, val versionCode: Int, val context: Context)
