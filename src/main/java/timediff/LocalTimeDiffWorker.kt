package timediff

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader

/**
 * Measures the difference to the back end's clock again, as the app's start does, and keeps it.
 */
class LocalTimeDiffWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        ((applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).appStartCommands.timeDiffCommand.execute()
        return Result.success()
    }
}
