package profiledata

import personalmodels.DocumentModel
import personalrepositories.DocumentsRepository

/** The personal data screen's dictionaries: the identity documents that the users of a country may give. */
class GetDictionariesUseCase(private val documentsRepository: DocumentsRepository) {
    suspend operator fun invoke(countryId: Int): List<DocumentModel> =
        if (countryId <= 0) emptyList() else documentsRepository.getDocuments(countryId)
}

/** The captcha that a change of the personal data may ask for (the personal data screen only passes it on). */
class CaptchaInteractor
