/*
 * Declares a start call and two boolean connection streams, plus a factory that builds the
 * implementation from a context, dispatchers and a logger.
 */
package org.melvorix.ui_common.utils.internet

import android.content.Context
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import logging.LogManager as ILogManager

interface ConnectionObserver {

    fun start()

    fun connectionState(): Flow<Boolean>

    fun connectionChanges(): Flow<Boolean>

    /** [connectionState] under the name some callers use. */
    fun connectionStateStream(): Flow<Boolean> = connectionState()

    /**
     * The companion has a name, so callers write ConnectionObserver.create(...) and can also refer
     * to ConnectionObserver.Default.
     */
    companion object Default {
        fun create(
            context: Context,
            coroutineDispatchers: CoroutineDispatchers,
            iLogManager: ILogManager,
        ): ConnectionObserver {
            return ConnectionObserverImpl(
                coroutineDispatchers = coroutineDispatchers,
                iLogManager = iLogManager,
                context = context
            )
        }
    }
}
