package app.tasks

import java.util.concurrent.Executor

/**
 * Runs submitted work immediately on the calling thread.
 */
object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        // Work finishes before execute returns, and anything it throws propagates to the caller.
        r.run()
    }
}
