package timediff

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Keeps the worker that measures the difference to the server's clock running, or stops it.
 */
class LocalTimeDiffWorkerProvider(private val workManager: WorkManager) {
    fun start() {
        val request = PeriodicWorkRequestBuilder<LocalTimeDiffWorker>(15, TimeUnit.MINUTES).build()
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun stop() {
        workManager.cancelUniqueWork(WORK_NAME)
    }

    companion object {
        const val WORK_NAME = "local_time_diff"
    }
}
