package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that the app's code runs on; tests may hand in others. Callers read them as
 * properties (`io`) or call them (`io()`, `getIo()`); each form returns the same dispatcher.
 */
open class CoroutineDispatchers(
    @get:JvmName("ioDispatcher") val io: CoroutineDispatcher = Dispatchers.IO,
    @get:JvmName("mainDispatcher") val main: CoroutineDispatcher = Dispatchers.Main,
    @get:JvmName("defaultDispatcher") val default: CoroutineDispatcher = Dispatchers.Default,
) {
    /** Blocking work: network, disk, database. */
    fun io(): CoroutineDispatcher = io

    fun getIo(): CoroutineDispatcher = io

    /** The UI thread. */
    fun main(): CoroutineDispatcher = main

    /** CPU-bound work: mapping, sorting, diffing. */
    fun default(): CoroutineDispatcher = default

    fun getDefault(): CoroutineDispatcher = default

    /** The dispatcher for background requests that don't name one: the io dispatcher. */
    fun dispatcher(): CoroutineDispatcher = io
}
