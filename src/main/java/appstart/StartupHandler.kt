package appstart

import kotlinx.coroutines.CompletableDeferred

/**
 * The start-up commands: initialize() sets each up on the calling thread, start() runs them in
 * order; awaitStart() waits until they have run (also when one has failed).
 */
class StartupHandler(private val commands: List<Command>) {
    interface Command {
        /** Sets the command up on the calling thread; most commands have nothing to set up. */
        fun initialize() = Unit
        suspend fun execute()
    }

    private val started = CompletableDeferred<Unit>()

    fun initialize() = commands.forEach(Command::initialize)

    suspend fun start() {
        try {
            commands.forEach { it.execute() }
        } finally {
            started.complete(Unit)
        }
    }

    /** Waits until [start] has run its commands. */
    suspend fun awaitStart() = started.await()
}
