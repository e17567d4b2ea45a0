package personalmappers

import personalmodels.CupServiceProfileRequest
import personalmodels.DocumentModel
import personalmodels.DocumentResponse

/** A document type from the back end; a missing id or name is refused. */
object DocumentMapper {
    fun map(response: DocumentResponse): DocumentModel = DocumentModel(
        id = response.id ?: throw IllegalStateException("Document type without id"),
        title = response.title ?: throw IllegalStateException("Document type ${response.id} without name"),
    )
}

/** The identity check's request from the profile's fields. */
object ProfileRequestMapper {
    fun map(
        name: String,
        surname: String,
        middleName: String,
        cityId: Int,
        countryId: Int,
        birthDate: String,
        passportNumber: String,
        sex: String,
        address: String,
        inn: String,
        resident: Int,
    ): CupServiceProfileRequest =
        CupServiceProfileRequest(name, surname, middleName, cityId, countryId, birthDate, passportNumber, sex, address, inn, resident)
}
