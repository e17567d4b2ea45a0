package broadcasting

import android.content.Context
import android.content.Intent

/**
 * Makes the service that plays a game's broadcast.
 */
class GameBroadcastingServiceFactory(val context: Context) {
    /** Stops the broadcast that plays, if any: the broadcasting service ends. */
    fun stopService() {
        context.stopService(Intent().setClassName(context.packageName, SERVICE))
    }

    /** Run on logout: the broadcast that the previous user started doesn't keep playing. */
    fun create() = stopService()

    private companion object {
        const val SERVICE = "broadcasting.GameBroadcastingService"
    }
}
