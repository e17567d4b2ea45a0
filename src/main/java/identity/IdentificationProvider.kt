package identity

import models.Profile
import personalrepositories.CupServiceProfileRepository

/** The identity check of the signed-in user: sends the profile's personal data and gives the check's token. */
class IdentificationProvider(private val repository: CupServiceProfileRepository) {
    suspend fun sendToCheck(profile: Profile): String = repository.sendProfileToCupService(
        name = profile.name,
        surname = profile.surname,
        middleName = "",
        idCity = 0,
        idCountry = profile.idCountry.toIntOrNull() ?: 0,
        birthday = profile.birthDate,
        documentNumber = profile.documentNumber,
        sex = "",
        address = "",
        inn = "",
        isResident = 0,
    )
}
