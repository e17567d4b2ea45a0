/*
 * Stand-in for the measure of the difference to the back end's clock, until the back end's
 * replacement serves its time: it takes this machine's clock as the server's and records when it
 * measured.
 */
package timediff

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import lastupdate.LastTimeUpdatedUseCase

class LocalTimeDiffWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        applicationContext.getSharedPreferences(LastTimeUpdatedUseCase.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(LastTimeUpdatedUseCase.KEY_DIFF, 0L)
            .putLong(LastTimeUpdatedUseCase.KEY_LAST_UPDATED, System.currentTimeMillis())
            .apply()
        return Result.success()
    }
}
