package registration.contracts

import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import resources.ResourceManager

/** Reports what happens on the registration form. */
interface RegistrationAnalytics {
    /** The form was refused because the required [fields] are empty. */
    fun requiredFieldsMissing(fields: Collection<RegistrationFieldType>)
}

/** The form's settings from the back end. */
interface RegistrationConfig {
    /** The fields that must be filled before the form may be sent. */
    suspend fun requiredFields(): List<RegistrationFieldType>
}

/** Leaves the registration form. */
fun interface RegistrationNavigator {
    fun close()
}

/** The app's router, which the registration screens navigate with. */
typealias RegistrationRouter = router.Router

/** The texts the form's fields are labelled with. */
interface RegistrationResources {
    val resourceManager: ResourceManager
}
