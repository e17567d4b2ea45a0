package ping

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.ServiceGenerator
import org.melvorix.app_start.impl.presentation.command.loadOrNull
import retrofit2.http.POST

/**
 * The ping to the back end: one at the app's start, and repeated ones every [PERIOD_MILLIS] while
 * the controller runs. A ping that can't reach the back end is dropped.
 */
class PingFeature(private val serviceGenerator: ServiceGenerator, dispatchers: CoroutineDispatchers) {
    /** The pings wait on the main thread; each request runs on the HTTP client's threads. */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.main)

    inner class PingController {
        private var job: Job? = null

        val isRunning: Boolean
            get() = job != null

        @Synchronized
        fun start() {
            if (job != null) return
            job = scope.launch {
                while (isActive) {
                    ping()
                    delay(PERIOD_MILLIS)
                }
            }
        }

        @Synchronized
        fun stop() {
            job?.cancel()
            job = null
        }
    }

    private val controller = PingController()

    fun pingController(): PingController = controller

    fun startPing() {
        scope.launch { ping() }
    }

    private suspend fun ping() {
        loadOrNull { serviceGenerator.getService(PingApi::class).ping() }
    }

    interface PingApi {
        @POST("/MobileOpen/Ping")
        suspend fun ping()
    }

    companion object {
        const val PERIOD_MILLIS = 60_000L
    }
}
