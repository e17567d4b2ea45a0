package registration.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.navbar.RouterHolder
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.contracts.RegistrationAnalytics
import registration.contracts.RegistrationConfig
import registration.contracts.RegistrationNavigator
import registration.contracts.RegistrationResources
import registration.contracts.RegistrationRouter
import registration.data.RegistrationChoicesRepository
import registration.data.RegistrationRepository
import coroutines.CoroutineDispatchers
import org.melvorix.registration.impl.presentation.registration.RegistrationViewModel
import registration.dependencies.RegistrationDependencies
import registration.form.RegistrationForm
import registration.store.RegistrationStateStore
import resources.ResourceManager

/**
 * The registration form's graph: its fields and lists come from the back end through the app's
 * [AppGraph.serviceGenerator]; it reports to the app's analytics and leaves through the app's router.
 */
class RegistrationComponent(private val appGraph: AppGraph, private val context: Context) : RegistrationDependencies {
    private val choices by lazy { RegistrationChoicesRepository(appGraph.serviceGenerator, appGraph.requestParams, appGraph.currencyRepository) }
    /** The registration types, the form's fields and the registration itself, on the app's session. */
    val registrationRepository by lazy { RegistrationRepository(appGraph.serviceGenerator, appGraph.userSession) }
    private var store: RegistrationStateStore? = null
    private val analytics = object : RegistrationAnalytics {
        override fun requiredFieldsMissing(fields: Collection<RegistrationFieldType>) =
            appGraph.analyticsTracker.trackEvent("registration_required_fields_missing", mapOf("fields" to fields.joinToString(",")))
    }
    private val resources = object : RegistrationResources {
        override val resourceManager = ResourceManager(context)
    }

    /** A new registration form whose handlers keep their values in [savedStateHandle]. */
    fun createForm(savedStateHandle: SavedStateHandle = SavedStateHandle()): RegistrationForm =
        RegistrationForm(savedStateHandle, this, choices).also { store = it.store }

    /** The registration page's view model for the type [registrationTypeId], its form keeping its values in [savedStateHandle]. */
    fun viewModel(savedStateHandle: SavedStateHandle, registrationTypeId: Int): RegistrationViewModel =
        RegistrationViewModel(createForm(savedStateHandle), registrationTypeId, registrationRepository, getRouter(), CoroutineDispatchers())

    override fun getAnalytics(): RegistrationAnalytics = analytics

    /** The store of the form made last. */
    override fun getStateStore(): RegistrationStateStore = checkNotNull(store) { "No registration form is open" }

    override fun getNavigator(): RegistrationNavigator = RegistrationNavigator { getRouter().exit() }

    override fun getRouter(): RegistrationRouter = (context.applicationContext as RouterHolder).getRouter()

    override fun getResources(): RegistrationResources = resources

    override fun getConfig(): RegistrationConfig = appGraph.registrationFieldsUseCase
}
