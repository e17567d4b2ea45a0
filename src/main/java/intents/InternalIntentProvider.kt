package intents

import android.content.Context
import android.content.Intent

/** Opens an intent (a deep link of the app's own) inside the app, from whatever screen is on. */
class InternalIntentProvider(private val context: Context) {
    fun openIntent(intent: Intent) {
        context.startActivity(
            Intent(intent).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
