package appstart

/**
 * The start-up commands: initialize() sets each up on the calling thread, start() runs them in
 * order.
 */
class StartupHandler(private val commands: List<Command>) {
    interface Command {
        fun initialize()
        suspend fun execute()
    }

    fun initialize() = commands.forEach(Command::initialize)

    suspend fun start() = commands.forEach { it.execute() }
}
