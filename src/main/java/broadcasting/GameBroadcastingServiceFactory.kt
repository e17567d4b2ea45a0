package broadcasting

import android.content.Context

/**
 * Makes the service that plays a game's broadcast.
 */
class GameBroadcastingServiceFactory(val context: Context)
