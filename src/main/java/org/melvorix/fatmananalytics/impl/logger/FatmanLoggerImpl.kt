package org.melvorix.fatmananalytics.impl.logger

import authorization.GetAuthorizationStateUseCase
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import fatmandata.PromoCodeInfo
import fatmanlog.FatmanLogUseCase
import fatmanlogger.FatmanFeatureDependency
import resources.ResourceManager
import time.TokenStorage

/**
 * Sends each fatman event through [fatmanLogUseCase] as `fatman_<id>`, with the screen name and
 * each piece of extra information as parameters. The graph hands it the user's state, profile,
 * resources, server time and dispatchers as FatmanLoggerModule lists them; the events sent so far
 * carry none of them.
 */
class FatmanLoggerImpl(
    private val fatmanLogUseCase: FatmanLogUseCase,
    private val userInteractor: UserInteractor,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val resourceManager: ResourceManager,
    private val getLocalTimeWithDiffUseCase: TokenStorage,
    private val coroutineDispatchers: CoroutineDispatchers,
) : FatmanFeatureDependency {
    override fun logEvent(screenName: String, eventId: Int, info: Set<PromoCodeInfo>) {
        val params = LinkedHashMap<String, Any?>()
        params[PARAM_SCREEN] = screenName
        for (item in info) params[item.key] = item.value
        fatmanLogUseCase.log("$EVENT_PREFIX$eventId", params)
    }

    private companion object {
        const val EVENT_PREFIX = "fatman_"
        const val PARAM_SCREEN = "screen"
    }
}
