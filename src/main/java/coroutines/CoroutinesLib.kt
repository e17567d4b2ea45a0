package coroutines

/**
 * The coroutine library that the app graph hands to feature components: they take their
 * dispatchers from it, read as a property (`getCoroutineDispatchers()` from Java) or called as
 * `coroutineDispatchers()`; both give the same instance.
 */
interface CoroutinesLib {
    val coroutineDispatchers: CoroutineDispatchers

    fun coroutineDispatchers(): CoroutineDispatchers = coroutineDispatchers
}
