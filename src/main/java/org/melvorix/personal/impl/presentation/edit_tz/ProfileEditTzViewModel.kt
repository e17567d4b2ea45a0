/*
 * Builds and saves the TZ profile form. The init block loads the profile (with isNetworkRequest
 * false) on the io dispatcher, lays saved-state values over its fields and publishes a Form, while
 * a second coroutine watches the captcha delegate and puts the saving message on the form while
 * the proof of work is solved. onSaveClicked checks the typed values in a fixed order, then runs
 * the edit scenario inside withCaptcha, so the scenario receives the solved proof; success tracks
 * the event and leaves the screen.
 */
package org.melvorix.personal.impl.presentation.edit_tz

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import captcha.CaptchaDelegateHelper
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import coroutines.CoroutineDispatchers
import dates.DateFormatter
import features.FeatureToggleProvider
import formatting.DateFormatProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.Profile
import org.example.client.R
import org.melvorix.analytics.domain.scope.ProfileEditAnalytics
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario
import org.melvorix.personal.impl.domain.scenario.ProfileChanges
import org.melvorix.personal.impl.presentation.edit.ProfileEditField
import org.melvorix.personal.impl.presentation.edit.ProfileEditState
import org.melvorix.personal.impl.presentation.edit.withValues
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.CaptchaDelegate
import org.melvorix.ui_common.utils.ErrorHandler
import router.Router

/**
 * The profile-edit screen of the TZ variant: names, birth date, document number and e-mail. What was
 * typed is kept in the saved state; a save needs the names, a past birth date and a valid e-mail, and
 * goes behind the proof of work (shown while it is solved); a taken change closes the screen.
 */
class ProfileEditTzViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val editProfileScenario: EditProfileScenario,
    private val profileEditAnalytics: ProfileEditAnalytics,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val featureToggleProvider: FeatureToggleProvider,
    private val dateFormatter: DateFormatter,
    private val savedStateHandle: SavedStateHandle,
    private val captchaDelegateHelper: CaptchaDelegateHelper,
    private val captchaDelegate: CaptchaDelegate,
) : ViewModel() {
    private val state = MutableStateFlow<ProfileEditState>(ProfileEditState.Loading)
    private var profile: Profile? = null

    init {
        viewModelScope.launch {
            runCatching { withContext(coroutineDispatchers.io) { getProfileUseCase(isNetworkRequest = false) } }
                .onSuccess { loaded ->
                    profile = loaded
                    // Saved values are laid over the profile's fields, so a recreated screen shows
                    // what was typed.
                    state.value = ProfileEditState.Form(fieldsOf(loaded).withValues(savedStateHandle.get<HashMap<String, String>>(KEY_VALUES).orEmpty()))
                }
                .onFailure { failure -> errorHandler.handleError(failure) { _, message -> state.value = ProfileEditState.Error(message) } }
        }
        viewModelScope.launch {
            // Only a true value on a shown Form sets the saving message; a false value changes
            // nothing here.
            captchaDelegate.solving().collect { solving ->
                (state.value as? ProfileEditState.Form)?.takeIf { solving }?.let { state.value = it.copy(messageRes = R.string.profile_edit_saving) }
            }
        }
    }

    fun getState(): StateFlow<ProfileEditState> = state

    /** Saves the typed [values] when they are complete. */
    fun onSaveClicked(values: Map<String, String>) {
        val shown = profile ?: return
        // Returns while nothing is loaded or while a save is still running, so one tap sends one
        // change.
        val form = (state.value as? ProfileEditState.Form)?.takeIf { !it.saving } ?: return
        savedStateHandle[KEY_VALUES] = HashMap(values)
        val typed = form.copy(fields = form.fields.withValues(values), messageRes = 0, message = "")
        val birthday = dateFormatter.toBackendDate(values[BIRTH_DATE].orEmpty())
        val email = values[EMAIL].orEmpty().trim()
        // The first failing check wins, in the order names, birth date, e-mail: a blank surname
        // with a bad e-mail gives only the names message.
        val refusal = when {
            values[NAME].isNullOrBlank() || values[SURNAME].isNullOrBlank() -> R.string.profile_edit_names_required
            birthday == null -> R.string.profile_edit_bad_birth_date
            !EMAIL_FORM.matches(email) -> R.string.profile_edit_bad_email
            else -> 0
        }
        // A null birthday always yields a refusal, so the second test adds no case; it lets
        // birthday be used as non-null below.
        if (refusal != 0 || birthday == null) {
            state.value = typed.copy(messageRes = refusal)
            return
        }
        val changes = ProfileChanges(
            values[NAME].orEmpty().trim(), values[SURNAME].orEmpty().trim(), "", birthday, shown.idCountry.toIntOrNull() ?: 0, 0,
            shown.documentType, values[DOCUMENT_NUMBER].orEmpty().trim(), email,
        )
        // No saving message is set here; the solving collector sets it once the proof of work
        // starts.
        state.value = typed.copy(saving = true)
        viewModelScope.launch {
            runCatching {
                // The proof of work is solved first, inside the io context, and handed to the
                // scenario; a failure in either step ends in onFailure.
                withContext(coroutineDispatchers.io) { captchaDelegate.withCaptcha(captchaDelegateHelper) { pow -> editProfileScenario(changes, pow) } }
            }.onSuccess { result ->
                if (result.success) {
                    profileEditAnalytics.trackProfileSaved()
                    router.exit()
                } else {
                    state.value = typed.copy(message = result.message)
                }
            }.onFailure { failure -> errorHandler.handleError(failure) { _, message -> state.value = typed.copy(message = message) } }
        }
    }

    private fun fieldsOf(profile: Profile) = listOf(
        ProfileEditField(NAME, R.string.personal_data_name, profile.name),
        ProfileEditField(SURNAME, R.string.personal_data_surname, profile.surname),
        ProfileEditField(BIRTH_DATE, R.string.profile_edit_birth_date, DateFormatProvider().formatBirthDate(profile.birthDate)),
        ProfileEditField(DOCUMENT_NUMBER, R.string.personal_data_document_number, profile.documentNumber),
        ProfileEditField(EMAIL, R.string.personal_data_email, profile.email),
    )

    private companion object {
        const val KEY_VALUES = "profile_edit_tz_values"
        const val NAME = "name"
        const val SURNAME = "surname"
        const val BIRTH_DATE = "birthDate"
        const val DOCUMENT_NUMBER = "documentNumber"
        const val EMAIL = "email"
        val EMAIL_FORM = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
