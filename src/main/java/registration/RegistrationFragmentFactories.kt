package registration

import androidx.fragment.app.Fragment

/** Makes the registration form's page for the registration type [registrationTypeId]. */
fun interface RegistrationFragmentFactory {
    fun create(registrationTypeId: Int): Fragment
}

/** Makes the page on which the user chooses among [registrationTypeIds] (all the partner's types when empty). */
fun interface RegistrationTypeChoiceFragmentFactory {
    fun create(registrationTypeIds: List<Int>): Fragment
}
