package registration

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import registration.fields.FieldParams

@RunWith(RobolectricTestRunner::class)
class RegistrationFormTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aRequiredEmptyFieldIsMarkedAndAFilledOneAccepted() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val form = (app.applicationComponent as AppComponentImpl).userComponent.registrationComponent.createForm()
        val type = form.textFields.createParamsHandler()

        // the back end requires first and last name, e-mail and password: all empty, all marked
        assertFalse(form.checkRequired())
        assertEquals(
            setOf(RegistrationFieldType.FIRST_NAME, RegistrationFieldType.LAST_NAME, RegistrationFieldType.EMAIL, RegistrationFieldType.PASSWORD),
            form.state.value.fieldConfigs.keys,
        )

        type(FieldParams.FieldInput(RegistrationFieldType.FIRST_NAME, "Anna"))
        type(FieldParams.FieldInput(RegistrationFieldType.LAST_NAME, "   "))
        assertEquals(RegistrationFieldType.LAST_NAME, form.state.value.fieldChangeState?.type)
        assertFalse(form.checkRequired())
        // the filled name is accepted; blanks count as empty
        assertFalse(RegistrationFieldType.FIRST_NAME in form.state.value.fieldConfigs)
        assertTrue(RegistrationFieldType.LAST_NAME in form.state.value.fieldConfigs)

        type(FieldParams.FieldInput(RegistrationFieldType.LAST_NAME, "Berg"))
        type(FieldParams.FieldInput(RegistrationFieldType.EMAIL, "anna@example.org"))
        type(FieldParams.FieldInput(RegistrationFieldType.PASSWORD, "s3cret!"))
        assertTrue(form.checkRequired())
        assertEquals(emptyMap<RegistrationFieldType, Any>(), form.state.value.fieldConfigs)
    }
}
