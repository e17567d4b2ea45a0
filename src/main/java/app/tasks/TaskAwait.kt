/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result, rethrows its
 * exception or cancels if the task was cancelled. A task that has already finished is answered at
 * once without suspending. Otherwise a completion listener running on DirectExecutor resumes the
 * continuation, and an optional token source links coroutine cancellation back to the task.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * No token source is passed, so cancelling the caller stops the wait but leaves the task running.
 */
suspend fun <T> Task<T>.await(): T = awaitTaskCancellable(null)

internal suspend fun <T> Task<T>.awaitTaskCancellable(cancelSource: CancellationTokenSource?): T {
    val task = this
    if (task.isComplete) {
        // The exception is checked before isCanceled, so a failed task throws its own exception
        // rather than a cancellation.
        task.exception?.let { throw it }

        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }

        return task.result as T
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(DirectExecutor) {
            val exception = it.exception
            if (exception == null) {
                if (it.isCanceled) {
                    cont.cancel()
                } else {
                    cont.resume(it.result)
                }
            } else {
                cont.resumeWithException(exception)
            }
        }

        // Cancelling the coroutine also cancels the underlying task via its token source.
        cancelSource?.let { source ->
            cont.invokeOnCancellation {
                source.cancel()
            }
        }
    }
}
