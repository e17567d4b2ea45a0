package dailytasks.api

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import requestparams.RequestParamsDataSource

/** What the daily tasks feature takes from the app to reach the back end. */
class DailyTasksDependencies(
    val serviceGenerator: ServiceGenerator,
    val requestParamsDataSource: RequestParamsDataSource,
    val tokenRefresher: TokenRefresher,
    val dispatchers: CoroutineDispatchers,
)
