package registration.di

import androidx.lifecycle.SavedStateHandle
import org.melvorix.client1.di.app.AppGraph
import registration.data.RegistrationFieldsRepository
import registration.form.RegistrationForm

/** The registration form's graph: its fields come from the back end through the app's [AppGraph.serviceGenerator]. */
class RegistrationComponent(private val appGraph: AppGraph) {
    private val repository by lazy { RegistrationFieldsRepository(appGraph.serviceGenerator) }

    /** A new registration form whose handlers keep their values in [savedStateHandle]. */
    fun createForm(savedStateHandle: SavedStateHandle = SavedStateHandle()) = RegistrationForm(savedStateHandle, repository)
}
