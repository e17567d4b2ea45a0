/*
 * Stand-in for the back end's ping until the back end's replacement serves it: a ping is only
 * logged, and the controller only keeps whether repeated pings are on.
 */
package ping

import android.util.Log

class PingFeature {
    class PingController {
        var isRunning = false
            private set

        fun start() {
            isRunning = true
        }

        fun stop() {
            isRunning = false
        }
    }

    private val controller = PingController()

    fun pingController(): PingController = controller

    fun startPing() {
        Log.i("PingFeature", "Ping")
    }
}
