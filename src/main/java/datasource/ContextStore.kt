package datasource

import android.content.Context

/** The app's context as the graph hands it on as a store; its users read nothing else from it yet. */
class ContextStore(val context: Context)
