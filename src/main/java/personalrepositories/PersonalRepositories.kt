package personalrepositories

import personalmodels.DocumentModel

/** The identity documents that a country's users may give. */
interface DocumentsRepository {
    suspend fun getDocuments(countryId: Int): List<DocumentModel>
}

/** The identity check: sends the profile and gives the check's token (empty when there is none). */
interface CupServiceProfileRepository {
    suspend fun sendProfileToCupService(
        name: String,
        surname: String,
        middleName: String,
        idCity: Int,
        idCountry: Int,
        birthday: String,
        documentNumber: String,
        sex: String,
        address: String,
        inn: String,
        isResident: Int,
    ): String
}
