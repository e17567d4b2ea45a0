package org.galtalin.aggregator.impl.core.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether a user is signed in, now and on each change (the app's login state as a flag). */
class ObserveLoginStateUseCase(private val loginState: authorization.ObserveLoginStateUseCase) {
    operator fun invoke(): Flow<Boolean> = loginState().map { it.isLoggedIn }
}
