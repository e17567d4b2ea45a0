package limits

import com.melvorix.onexuser.domain.usecases.GetUserUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** The user's limits, read from the remote config and the signed-in user. */
class UserLimits(val getRemoteConfigUseCase: GetRemoteConfigUseCase, val getUserUseCase: GetUserUseCase)
