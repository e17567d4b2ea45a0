package service

import android.content.Context

/** The app's context as the graph hands it on as a service; its users read nothing else from it yet. */
class ContextService(val context: Context)
