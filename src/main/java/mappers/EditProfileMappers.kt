package mappers

import models.EditProfileResponseData
import results.LoginResult
import results.ProfileEditResult

/** Turns the back end's answer to a profile change into its result (no answer: not taken). */
object ProfileEditResultMapper {
    fun map(data: EditProfileResponseData?): ProfileEditResult =
        ProfileEditResult(data?.success == true, data?.message.orEmpty())
}

/** Turns the back end's answer to a login change into its result (no answer: not taken). */
object LoginResultMapper {
    fun map(data: EditProfileResponseData?): LoginResult =
        LoginResult(data?.success == true, data?.login.orEmpty(), data?.message.orEmpty())
}
