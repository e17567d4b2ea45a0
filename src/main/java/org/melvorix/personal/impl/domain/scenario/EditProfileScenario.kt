package org.melvorix.personal.impl.domain.scenario

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import pow.GetPowUseCase
import pow.PowWrapper
import repositories.EditProfileRepository
import results.ProfileEditResult

/** The personal data that a profile-edit screen changes; birth date as the back end takes it (yyyy-MM-dd). */
data class ProfileChanges(
    val name: String,
    val surname: String,
    val middleName: String,
    val birthday: String,
    val countryId: Int,
    val cityId: Int,
    val documentType: Int,
    val documentNumber: String,
    val email: String,
)

/**
 * Saves a profile edit: the [ProfileChanges] go to the back end with a solved proof of work, and once
 * it took them the kept profile is read anew, so the screens show the new data.
 */
class EditProfileScenario(
    private val editProfileRepository: EditProfileRepository,
    private val getPowUseCase: GetPowUseCase,
    private val getProfileUseCase: GetProfileUseCase,
) {
    /** Saves [changes], solving the proof of work here. */
    suspend operator fun invoke(changes: ProfileChanges): ProfileEditResult = invoke(changes, getPowUseCase())

    /** Saves [changes] with the proof of work [powWrapper] that the caller solved. */
    suspend operator fun invoke(changes: ProfileChanges, powWrapper: PowWrapper): ProfileEditResult {
        val result = editProfileRepository.editProfile(
            name = changes.name, surname = changes.surname, middleName = changes.middleName, birthday = changes.birthday,
            birthPlace = "", regionId = 0, countryId = changes.countryId, cityId = changes.cityId, vidDoc = changes.documentType,
            passportSeries = "", passportNumber = changes.documentNumber, passportDt = "", passportWho = "", passportSubCode = "",
            address = "", inn = "", snils = "", bankAccountNumber = "", sendToVerification = false, email = changes.email,
            nationality = 0, sex = 0, powWrapper = powWrapper,
        )
        if (result.success) getProfileUseCase(isNetworkRequest = true)
        return result
    }
}
