package registration.config

/** Why a field of the form is marked: [isRequired] when it is required and still empty. */
data class FieldConfig(val isRequired: Boolean)
