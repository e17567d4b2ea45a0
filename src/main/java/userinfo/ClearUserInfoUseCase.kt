package userinfo

import user.SettingsDependency

/** Ends the signed-in user's session on the device: tokens, user id and session key go. */
class ClearUserInfoUseCase(private val userRepository: SettingsDependency) {
    fun clear() = userRepository.clearUser()
}
