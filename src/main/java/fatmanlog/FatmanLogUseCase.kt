package fatmanlog

/** Sends one fatman event, [event] with its [params], to the app's event log. */
interface FatmanLogUseCase {
    fun log(event: String, params: Map<String, Any?>)
}
