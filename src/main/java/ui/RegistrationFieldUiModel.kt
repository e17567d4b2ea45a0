package ui

import org.melvorix.registration.impl.domain.models.RegistrationFieldType

/** One field of the registration form as it is shown: its label, text, whether it can be edited and its error. */
data class RegistrationFieldUiModel(
    val type: RegistrationFieldType,
    val fieldText: RegistrationFieldUiModelParts.FieldText,
    val fieldId: Int,
    val fieldEnable: RegistrationFieldUiModelParts.FieldFlag,
    val fieldLabel: RegistrationFieldUiModelParts.FieldLabel,
    val errorText: RegistrationFieldUiModelParts.FieldErrorText,
) {
    /** The parts of a field, each its own type so that a list can tell which part changed. */
    sealed interface RegistrationFieldUiModelParts {
        data class FieldText(val value: String) : RegistrationFieldUiModelParts
        data class FieldFlag(val value: Boolean) : RegistrationFieldUiModelParts
        data class FieldLabel(val value: String) : RegistrationFieldUiModelParts
        /** The error shown under the field; empty when there is none. */
        data class FieldErrorText(val value: String) : RegistrationFieldUiModelParts
    }
}
