/*
 * Tests the registration form model without its screen, built through the user component's
 * registration component. Each test starts the fake back end and sets up the activity so that the
 * app component exists, then creates a form, optionally over a SavedStateHandle. Input goes in
 * through the form's handlers: the text params handler, the choice action handler, and the
 * promo-code and social handlers. Results are read from `checkRequired`, from the state flow's
 * value (fields, the `fieldConfigs` marks, the last changed field) and from the handle's entries.
 */
package registration

import backend.BackendServer
import backend.Store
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
import androidx.lifecycle.SavedStateHandle
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CountryStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.PhoneStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.SocialStateModel
import registration.config.FieldConfig

@RunWith(RobolectricTestRunner::class)
class RegistrationFormTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * A failed check leaves exactly the unfilled required fields in `fieldConfigs`, and each later
     * check recomputes that set.
     */
    @Test
    fun aRequiredEmptyFieldIsMarkedAndAFilledOneAccepted() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val form = (app.applicationComponent as AppComponentImpl).userComponent.registrationComponent.createForm()
        // The handler returned here is a function, so typing into a field is one call with the
        // field type and its text.
        val type = form.textFields.createParamsHandler()

        // the back end requires first and last name, e-mail, password and country: all empty, all marked
        assertFalse(form.checkRequired())
        // The keys of `fieldConfigs` are the marks, and no optional field appears among them.
        assertEquals(
            setOf(RegistrationFieldType.FIRST_NAME, RegistrationFieldType.LAST_NAME, RegistrationFieldType.EMAIL, RegistrationFieldType.PASSWORD, RegistrationFieldType.COUNTRY),
            form.state.value.fieldConfigs.keys,
        )

        type(FieldParams.FieldInput(RegistrationFieldType.FIRST_NAME, "Anna"))
        type(FieldParams.FieldInput(RegistrationFieldType.LAST_NAME, "   "))
        // `fieldChangeState` holds the last field typed, here the blank last name rather than the
        // first name.
        assertEquals(RegistrationFieldType.LAST_NAME, form.state.value.fieldChangeState?.type)
        assertFalse(form.checkRequired())
        // the filled name is accepted; blanks count as empty
        assertFalse(RegistrationFieldType.FIRST_NAME in form.state.value.fieldConfigs)
        assertTrue(RegistrationFieldType.LAST_NAME in form.state.value.fieldConfigs)

        type(FieldParams.FieldInput(RegistrationFieldType.LAST_NAME, "Berg"))
        type(FieldParams.FieldInput(RegistrationFieldType.EMAIL, "anna@example.org"))
        type(FieldParams.FieldInput(RegistrationFieldType.PASSWORD, "s3cret!"))
        // A choice is passed as the model from the form's own country list, not as text.
        form.choiceFields.actionHandler(FieldParams.Choice(form.choices.countries().first()))
        assertTrue(form.checkRequired())
        // Once every required field is filled the marks map is emptied entirely.
        assertEquals(emptyMap<RegistrationFieldType, Any>(), form.state.value.fieldConfigs)
    }

    @Test
    fun choicesFromTheBackEndFillTheFormAndEachClearsWhatDependsOnIt() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // The handle is kept so the test can read what the form stores in it under each field
        // type's name.
        val handle = SavedStateHandle()
        val form = (app.applicationComponent as AppComponentImpl).userComponent.registrationComponent.createForm(handle)
        val choose = form.choiceFields.actionHandler
        // `single` fails unless exactly one UI model has that type.
        fun field(type: RegistrationFieldType) = form.uiModels().single { it.type == type }

        // the required country is labelled and, once the form is refused, shows why
        assertFalse(form.checkRequired())
        // A trailing "*" marks a required field, and the optional city has none.
        assertEquals("Country *", field(RegistrationFieldType.COUNTRY).fieldLabel.value)
        assertEquals("This field is required", field(RegistrationFieldType.COUNTRY).errorText.value)
        assertEquals("City", field(RegistrationFieldType.CITY).fieldLabel.value)
        // The region stays disabled until a country is chosen, because its list depends on the
        // country.
        assertFalse(field(RegistrationFieldType.REGION).fieldEnable.value)

        // countries come with their phone codes; Kenya has no phone mask, so it isn't offered
        val countries = form.choices.countries()
        assertEquals(listOf("United Kingdom", "Germany"), countries.map { it.name })
        choose(FieldParams.Choice(countries[1]))
        // Choosing Germany fills the phone with an empty number, the country's code and its mask.
        assertEquals(PhoneStateModel("", "+49", "### ########"), form.state.value.fields.phone)
        assertEquals("", field(RegistrationFieldType.COUNTRY).errorText.value)
        // The region opens, but the city waits for a region.
        assertTrue(field(RegistrationFieldType.REGION).fieldEnable.value)
        assertFalse(field(RegistrationFieldType.CITY).fieldEnable.value)

        // a region opens its cities; a city is kept until the country changes
        choose(FieldParams.Choice(form.choices.regions(countries[1].id).first { it.name == "Bavaria" }))
        assertTrue(field(RegistrationFieldType.CITY).fieldEnable.value)
        // The region was set by the previous choice, and its id selects the city list.
        choose(FieldParams.Choice(form.choices.cities(form.state.value.fields.region!!.id).first()))
        assertEquals("Munich", field(RegistrationFieldType.CITY).fieldText.value)
        choose(FieldParams.Choice(form.choices.currencies(countries[1].id).first { it.code == "EUR" }))
        // A currency shows as its name followed by its code in parentheses.
        assertEquals("Euro (EUR)", field(RegistrationFieldType.CURRENCY).fieldText.value)

        // Switching the country replaces the phone code and clears the region and the city from
        // both the state and the handle.
        choose(FieldParams.Choice(countries[0]))
        assertEquals("+44", form.state.value.fields.phone?.phoneCode)
        assertEquals(null, form.state.value.fields.region)
        assertEquals("", field(RegistrationFieldType.CITY).fieldText.value)
        assertFalse(field(RegistrationFieldType.CITY).fieldEnable.value)
        assertEquals(null, handle.get<Any>("CITY"))
        assertEquals(countries[0].id, handle.get<CountryStateModel>("COUNTRY")?.id)
    }

    @Test
    fun aPromoCodeOrSocialNetworkGivenClearsItsMarkAndIsKept() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val handle = SavedStateHandle()
        val form = (app.applicationComponent as AppComponentImpl).userComponent.registrationComponent.createForm(handle)
        // The check runs first so that the marks exist before two more are added.
        form.checkRequired()
        // The state is writable, so PROMO_CODE and SOCIAL are added to the marks by copying the
        // state, which lets the test see each handler clear its own mark.
        form.state.value = form.state.value.copy(fieldConfigs = form.state.value.fieldConfigs +
            mapOf(RegistrationFieldType.PROMO_CODE to FieldConfig(true), RegistrationFieldType.SOCIAL to FieldConfig(true)))

        form.promoCode.promoCodeHandler(FieldParams.PromoCode("WELCOME"))
        form.social.socialHandler(FieldParams.Social(SocialStateModel(11, "Google")))

        // Both values are kept in the handle under their field type's name.
        assertEquals("WELCOME", handle.get<String>("PROMO_CODE"))
        assertEquals(SocialStateModel(11, "Google"), handle.get<SocialStateModel>("SOCIAL"))
        val marks = form.state.value.fieldConfigs.keys
        assertFalse(RegistrationFieldType.PROMO_CODE in marks || RegistrationFieldType.SOCIAL in marks)
        // Only the given fields lose their marks, so FIRST_NAME stays marked.
        assertTrue(RegistrationFieldType.FIRST_NAME in marks)
    }

    @Test
    fun theFormOffersTheCurrenciesAndRequiredFieldsThatTheStartKept() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // The test waits for the start commands to finish so that their caches are filled before
        // they are read.
        app.appStartFeature.startupHandler.awaitStart()
        val component = app.applicationComponent as AppComponentImpl
        // the guest's country (1, from its address) allows two currencies; the start kept them
        assertEquals(listOf("GBP", "USD"), component.appStartCommands.currencyRepository.cached(1).map { it.code })
        // renamed on the back end after the start: the form still offers what the start kept
        val pound = Store.objects("user", "currencies").first { it["code"].asString == "GBP" }
        pound.addProperty("name", "Renamed")
        // The finally block restores the name even if the assertion fails.
        val form = try {
            component.userComponent.registrationComponent.createForm().also {
                // The form's currency names come from the start's cache, so the rename does not
                // appear.
                assertEquals(listOf("Pound sterling", "US dollar"), it.choices.currencies(1).map { currency -> currency.name })
            }
        } finally {
            pound.addProperty("name", "Pound sterling")
        }
        assertFalse(form.checkRequired())
        // After a failed check the marks match the field list the start loaded.
        assertEquals(component.appStartCommands.registrationFieldsUseCase.fields().toSet(), form.state.value.fieldConfigs.keys)
    }

    @Test
    fun aFormKeepsTheRequiredFieldsItLoadedEvenWhenNoneIsRequired() = runBlocking {
        BackendServer.start()
        val fields = Store.objects("registration", "fields")
        // The original flags are saved in order so the finally block can restore each one.
        val requiredBefore = fields.map { it["required"].asBoolean }
        fields.forEach { it.addProperty("required", false) }
        val form = try {
            // The activity is built inside the try so that the start and the form load the cleared
            // flags.
            Robolectric.buildActivity(ApplicationActivity::class.java).setup()
            app.appStartFeature.startupHandler.awaitStart()
            val form = (app.applicationComponent as AppComponentImpl).userComponent.registrationComponent.createForm()
            // the partner requires nothing: the empty form is accepted
            assertTrue(form.checkRequired())
            form
        } finally {
            fields.zip(requiredBefore).forEach { (field, required) -> field.addProperty("required", required) }
        }
        // each later tap checks against the fields the form loaded (and labelled), not a new request
        assertTrue(form.checkRequired())
        // With nothing required, the check leaves no marks at all.
        assertEquals(emptyMap<RegistrationFieldType, Any>(), form.state.value.fieldConfigs)
    }
}
