package components

/**
 * Starts the services that run while the app is alive: notifications, the foreground listener and
 * the background workers.
 */
interface CancelAutoBetUseCase {
    fun startAppServices()
}
