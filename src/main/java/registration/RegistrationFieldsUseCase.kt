package registration

import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.data.RegistrationFieldsRepository

/** The registration form's required fields, loaded from the back end and kept for the form. */
class RegistrationFieldsUseCase(private val repository: RegistrationFieldsRepository) : registration.contracts.RegistrationConfig {
    @Volatile
    private var fields: List<RegistrationFieldType> = emptyList()

    /** The kept fields, empty before they are loaded. */
    fun fields(): List<RegistrationFieldType> = fields

    /** The kept fields; loaded now when the start kept none. */
    override suspend fun requiredFields(): List<RegistrationFieldType> = fields.ifEmpty { invoke() }

    suspend operator fun invoke(): List<RegistrationFieldType> = repository.requiredFields().also { fields = it }
}
