package registration.state.fields

import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.config.FieldConfig

/**
 * The registration form's state: the values typed or chosen ([fields]), the fields marked as not
 * accepted with why ([fieldConfigs]), and the field that changed last ([fieldChangeState]).
 */
data class RegistrationState(
    val fields: RegistrationFieldsStateModel,
    val fieldConfigs: Map<RegistrationFieldType, FieldConfig>,
    val fieldChangeState: FieldChangeState?,
)

/** One edit of the field of [type]; each edit is a new instance, so an equal value typed again still counts. */
class FieldChangeState(val type: RegistrationFieldType)
