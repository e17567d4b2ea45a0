package authorization

import user.SettingsDependency

/** Whether a user is signed in. */
class GetAuthorizationStateUseCase(private val userRepository: SettingsDependency) {
    fun isAuthorized(): Boolean = userRepository.isAuthorized()
}
