/*
 * Builds and edits the TJ profile form. The init block reads the profile (with isNetworkRequest
 * false), the phone-binding status and the country list on the io dispatcher, lays values kept in
 * the saved state over the profile's and publishes a Form. onChoiceChanged rebuilds the
 * country-dependent lists from the typed values. onSaveClicked checks the values, sends a
 * ProfileChanges through the edit scenario and leaves the screen on success. Both handlers share
 * the loaded profile and the state flow, do nothing until the first load has produced a Form, and
 * pass every failure to the error handler.
 */
package org.melvorix.personal.impl.presentation.edit_tj

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appsettings.AppSettingsManager
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import coroutines.CoroutineDispatchers
import dates.DateFormatter
import formatting.DateFormatProvider
import geo.GetCitiesUseCase
import geo.GetCountriesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locations.Location
import logging.LogManager
import models.Profile
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario
import org.melvorix.personal.impl.domain.scenario.ProfileChanges
import org.melvorix.personal.impl.domain.usecase.GetSecurityUseCase
import org.melvorix.personal.impl.presentation.edit.ProfileEditField
import org.melvorix.personal.impl.presentation.edit.ProfileEditState
import org.melvorix.personal.impl.presentation.edit.withValues
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import profiledata.GetDictionariesUseCase
import resources.ResourceManager
import router.Router

/**
 * The profile-edit screen of the TJ variant: names, birth date, the country with its cities and
 * identity documents (both read anew when another country is chosen), and the document number; it
 * also tells whether a phone is bound. What was typed is kept in the saved state; a save needs the
 * names and a past birth date; a taken change closes the screen.
 */
class ProfileEditTjViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getProfileUseCase: GetProfileUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val errorHandler: ErrorHandler,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getDictionariesUseCase: GetDictionariesUseCase,
    private val editProfileScenario: EditProfileScenario,
    private val appSettingsManager: AppSettingsManager,
    private val logManager: LogManager,
    private val callbackAnalytics: CallbackAnalytics,
    private val analyticsTracker: AnalyticsTracker,
    private val getSecurityUseCase: GetSecurityUseCase,
) : ViewModel() {
    /**
     * Starts as Loading and becomes Form after the first load, or Error when it fails; later steps
     * only copy the Form they find here.
     */
    private val state = MutableStateFlow<ProfileEditState>(ProfileEditState.Loading)
    /**
     * Set only when the first load succeeds; both handlers return early while it is null, so
     * nothing can be saved or rebuilt before the form exists.
     */
    private var profile: Profile? = null

    init {
        viewModelScope.launch {
            runCatching {
                withContext(coroutineDispatchers.io) {
                    val loaded = getProfileUseCase(isNetworkRequest = false)
                    // A failing security read is logged and yields null, so the form still opens
                    // with phoneBound unknown instead of failing the whole load.
                    val phoneBound = runCatching { getSecurityUseCase().phoneBound }.onFailure(logManager::logError).getOrNull()
                    // Saved values win because the right side of a map plus replaces equal keys: a
                    // profile surname Ivanov with a saved surname Petrov shows Petrov after the
                    // screen is recreated.
                    val values = fieldsOf(loaded).associate { it.key to it.value } + savedStateHandle.get<HashMap<String, String>>(KEY_VALUES).orEmpty()
                    // The country list is read once here; onChoiceChanged later reuses it from the
                    // form's country field.
                    Triple(loaded, phoneBound, formOf(loaded, values, getCountriesUseCase()))
                }
            }.onSuccess { (loaded, phoneBound, fields) ->
                profile = loaded
                state.value = ProfileEditState.Form(fields, phoneBound = phoneBound)
            }.onFailure { failure -> errorHandler.handleError(failure) { _, message -> state.value = ProfileEditState.Error(message) } }
        }
    }

    fun getState(): StateFlow<ProfileEditState> = state

    /** Another place was chosen: a new country brings its own cities and documents. */
    fun onChoiceChanged(values: Map<String, String>) {
        // Without a loaded profile or a shown Form there is nothing to rebuild, so the call is
        // dropped.
        val shown = profile ?: return
        val form = state.value as? ProfileEditState.Form ?: return
        // Stored before the reload, so the typed values survive recreation even when the reload
        // fails.
        savedStateHandle[KEY_VALUES] = HashMap(values)
        // fieldsOf always includes a country field, so first finds it; its choices are the
        // countries loaded at start.
        val countries = form.fields.first { it.key == COUNTRY }.choices.orEmpty()
        viewModelScope.launch {
            runCatching { withContext(coroutineDispatchers.io) { formOf(shown, values, countries) } }
                .onSuccess { fields -> state.value = form.copy(fields = fields, messageRes = 0, message = "") }
                .onFailure { failure -> errorHandler.handleError(failure) { _, message -> state.value = form.copy(message = message) } }
        }
    }

    /** Saves the typed [values] when they are complete. */
    fun onSaveClicked(values: Map<String, String>) {
        val shown = profile ?: return
        // A Form that is already saving rejects the call, so a second tap cannot send the change
        // twice.
        val form = (state.value as? ProfileEditState.Form)?.takeIf { !it.saving } ?: return
        savedStateHandle[KEY_VALUES] = HashMap(values)
        // The form with the typed values and no message; every outcome below is built from it, so
        // the screen keeps what the user typed.
        val typed = form.copy(fields = form.fields.withValues(values), messageRes = 0, message = "")
        val birthday = DateFormatter.toBackendDate(values[BIRTH_DATE].orEmpty())
        // The birth date decides which message shows: blank names with an unreadable date give the
        // birth date message, and blank names with a good date give the names message.
        if (values[NAME].isNullOrBlank() || values[SURNAME].isNullOrBlank() || birthday == null) {
            state.value = typed.copy(messageRes = if (birthday == null) R.string.profile_edit_bad_birth_date else R.string.profile_edit_names_required)
            return
        }
        // Missing or non-numeric country, city and document ids become 0; the e-mail is the
        // profile's, as this form has no e-mail field.
        val changes = ProfileChanges(
            values[NAME].orEmpty().trim(), values[SURNAME].orEmpty().trim(), values[MIDDLE_NAME].orEmpty().trim(), birthday,
            values[COUNTRY]?.toIntOrNull() ?: 0, values[CITY]?.toIntOrNull() ?: 0, values[DOCUMENT]?.toIntOrNull() ?: 0,
            values[DOCUMENT_NUMBER].orEmpty().trim(), shown.email,
        )
        // The saving flag blocks further saves until a reply arrives.
        state.value = typed.copy(saving = true, messageRes = R.string.profile_edit_saving)
        viewModelScope.launch {
            runCatching { withContext(coroutineDispatchers.io) { editProfileScenario(changes) } }
                .onSuccess { result ->
                    if (result.success) {
                        analyticsTracker.trackEvent("profile_edit_saved")
                        router.exit()
                    } else {
                        // Refusal and error paths both copy typed, whose saving is false, so the
                        // user can try again; only success leaves saving set, and the screen exits
                        // then.
                        state.value = typed.copy(message = result.message)
                    }
                }.onFailure { failure -> errorHandler.handleError(failure) { _, message -> state.value = typed.copy(message = message) } }
        }
    }

    /**
     * The default fields in display order; middle name and city start empty, and the document type
     * is shown as its number in text.
     */
    private fun fieldsOf(profile: Profile) = listOf(
        ProfileEditField(NAME, R.string.personal_data_name, profile.name),
        ProfileEditField(SURNAME, R.string.personal_data_surname, profile.surname),
        ProfileEditField(MIDDLE_NAME, R.string.profile_edit_middle_name, ""),
        ProfileEditField(BIRTH_DATE, R.string.profile_edit_birth_date, DateFormatProvider().formatBirthDate(profile.birthDate)),
        ProfileEditField(COUNTRY, R.string.personal_data_country, profile.idCountry),
        ProfileEditField(CITY, R.string.profile_edit_city, ""),
        ProfileEditField(DOCUMENT, R.string.personal_data_document, profile.documentType.toString()),
        ProfileEditField(DOCUMENT_NUMBER, R.string.personal_data_document_number, profile.documentNumber),
    )

    /** The form of [profile] for [values], with the country's cities and documents (a value the new lists lack falls to their first). */
    private suspend fun formOf(profile: Profile, values: Map<String, String>, countries: List<Location>): List<ProfileEditField> {
        // A missing or non-numeric country asks for the lists of country 0.
        val countryId = values[COUNTRY]?.toIntOrNull() ?: 0
        val cities = getCitiesUseCase(countryId)
        val documents = getDictionariesUseCase(countryId).map { Location(it.id, it.title) }
        // Keeps the typed value only when it is among the choices, else the first choice's id,
        // else an empty string: typed city 7 with new cities 12 and 15 gives 12, and an empty list
        // gives an empty value.
        fun chosen(key: String, choices: List<Location>) = values[key]?.takeIf { value -> choices.any { it.id.toString() == value } }
            ?: choices.firstOrNull()?.id?.toString().orEmpty()
        return fieldsOf(profile).map { field ->
            when (field.key) {
                COUNTRY -> field.copy(value = chosen(COUNTRY, countries), choices = countries)
                CITY -> field.copy(value = chosen(CITY, cities), choices = cities)
                DOCUMENT -> field.copy(value = chosen(DOCUMENT, documents), choices = documents)
                else -> field.copy(value = values[field.key] ?: field.value)
            }
        }
    }

    private companion object {
        /**
         * The saved-state key under which the typed values are kept across recreation.
         */
        const val KEY_VALUES = "profile_edit_tj_values"
        const val NAME = "name"
        const val SURNAME = "surname"
        const val MIDDLE_NAME = "middleName"
        const val BIRTH_DATE = "birthDate"
        const val COUNTRY = "country"
        const val CITY = "city"
        const val DOCUMENT = "document"
        const val DOCUMENT_NUMBER = "documentNumber"
    }
}
