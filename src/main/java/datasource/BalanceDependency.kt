package datasource

import android.content.Context

/** The device's part of the graph's core service and statistics: the app's [context]. */
class BalanceDependency(val context: Context)
