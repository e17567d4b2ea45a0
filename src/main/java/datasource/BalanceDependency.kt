package datasource

import android.content.Context

/** The device the app runs on, as the statistic core takes it (its application context). */
class BalanceDependency(context: Context) {
    val context: Context = context.applicationContext
}
