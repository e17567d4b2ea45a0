package authorization

import user.SettingsDependency

/**
 * Whether a user is signed in now.
 */
class GetAuthorizationStateUseCase(private val userRepository: SettingsDependency) {
    operator fun invoke(): Boolean = userRepository.isAuthorized()

    fun isAuthorized(): Boolean = invoke()
}
