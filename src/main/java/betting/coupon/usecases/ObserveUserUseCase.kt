/*
 * Exposes the user stream from the settings dependency and passes it to callers unchanged.
 */
package betting.coupon.usecases

import kotlinx.coroutines.flow.Flow
import user.UserModel
import user.SettingsDependency

class ObserveUserUseCase(private val userRepository: SettingsDependency) {

    operator fun invoke(): Flow<UserModel> = userRepository.observeUser()
}
