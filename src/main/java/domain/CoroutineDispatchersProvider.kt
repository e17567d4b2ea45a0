package domain

import coroutines.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext

/** The context in which the casino categories screen loads its data: the app's I/O dispatcher. */
class CoroutineDispatchersProvider(private val dispatchers: CoroutineDispatchers) {
    val io: CoroutineContext get() = dispatchers.io
}
