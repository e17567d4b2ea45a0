package org.melvorix.renbeno.core.presentation.state

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where a game screen's scenario state is kept up to date: one change at a time, off the main thread. */
class GameScenarioDispatchers(val state: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1))
