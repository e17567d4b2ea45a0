package registration

import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.data.RegistrationFieldsRepository

/** The registration form's required fields, loaded from the back end and kept for the form. */
class RegistrationFieldsUseCase(private val repository: RegistrationFieldsRepository) {
    @Volatile
    private var fields: List<RegistrationFieldType> = emptyList()

    /** The kept fields, empty before they are loaded. */
    fun fields(): List<RegistrationFieldType> = fields

    suspend operator fun invoke(): List<RegistrationFieldType> = repository.requiredFields().also { fields = it }
}
