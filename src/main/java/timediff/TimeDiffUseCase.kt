package timediff

/**
 * The difference of the server's clock to the device's: the server's time against the middle of
 * the request, so that half the round trip is allowed for each way.
 */
class TimeDiffUseCase(private val clock: () -> Long = System::currentTimeMillis) {
    fun now(): Long = clock()

    operator fun invoke(serverTime: Long, sentAt: Long, receivedAt: Long): Long = serverTime - (sentAt + receivedAt) / 2
}
