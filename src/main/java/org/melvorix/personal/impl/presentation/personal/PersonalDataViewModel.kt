package org.melvorix.personal.impl.presentation.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bets.navigation.BetScreenNavigator
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import flags.FlagsRepository
import formatting.DateFormatProvider
import identity.IdentificationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lottie.LottieConfigurator
import models.Profile
import org.example.client.R
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams
import org.melvorix.personal.api.presentation.model.location_params.LocationType
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import password.PasswordInteractor
import profiledata.CaptchaInteractor
import profiledata.GetDictionariesUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import screendata.ScreenDataProvider
import screens.ScreenFactory
import security.SecurityInteractor
import java.util.Locale

/**
 * The personal data screen: the signed-in user's profile (the kept one, or fresh from the back end
 * on a refresh) as titled rows, the country by name and the identity document by its type's name
 * in the country's dictionary; the data can be sent to the identity check, which the screen then
 * tells. Where the user's country has a profile-edit screen, the screen opens it. A failure shows a
 * view with a retry button.
 */
class PersonalDataViewModel(
    private val remoteConfigUseCase: GetRemoteConfigUseCase,
    private val flagsRepository: FlagsRepository,
    private val screenDataProvider: ScreenDataProvider,
    private val userInteractor: UserInteractor,
    private val getProfileUseCase: GetProfileUseCase,
    private val passwordInteractor: PasswordInteractor,
    private val profileRepository: ProfileRepository,
    private val securityInteractor: SecurityInteractor,
    private val betScreenNavigator: BetScreenNavigator,
    private val screenFactory: ScreenFactory,
    private val connectionObserver: ConnectionObserver,
    private val lottieConfigurator: LottieConfigurator,
    private val appScreensProvider: AppScreensProvider,
    private val resourceManager: ResourceManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val getDictionariesUseCase: GetDictionariesUseCase,
    private val router: Router,
    private val captchaInteractor: CaptchaInteractor,
    private val dateFormatProvider: DateFormatProvider,
    private val identificationProvider: IdentificationProvider,
) : ViewModel() {

    private val state = MutableStateFlow<PersonalDataState>(PersonalDataState.Loading)
    private var profile: Profile? = null

    init {
        load(force = false)
    }

    fun getState(): StateFlow<PersonalDataState> = state

    /** Reads the profile again from the back end. */
    fun refresh() = load(force = true)

    /** Shows the kept profile again (it may have been edited meanwhile), once one was loaded. */
    fun onShown() {
        if (profile != null) load(force = false)
    }

    /** Opens the profile-edit screen of the user's country. */
    fun onEditClicked() {
        profile?.let { screenFactory.profileEditScreen(it.countryCode) }?.let(router::navigateTo)
    }

    /** Sends the shown personal data to the identity check. */
    fun onSendToCheckClicked() {
        val shown = profile ?: return
        val content = state.value as? PersonalDataState.Content ?: return
        viewModelScope.launch {
            runCatching { withContext(coroutineDispatchers.io) { identificationProvider.sendToCheck(shown) } }
                .onSuccess { token -> state.value = content.copy(checkSent = token.isNotEmpty(), checkRefusal = "") }
                .onFailure { failure -> errorHandler.handleError(failure) { _, message -> state.value = content.copy(checkRefusal = message) } }
        }
    }

    /** The dialog telling that the data went to the check was shown. */
    fun onCheckSentShown() {
        (state.value as? PersonalDataState.Content)?.let { state.value = it.copy(checkSent = false) }
    }

    /** The location choice sheet's parameters for the regions of the user's country (none before the profile loaded). */
    fun regionChoiceParams(): LocationChoiceScreenParams? =
        profile?.let { LocationChoiceScreenParams(LocationType.REGION, it.idCountry.toIntOrNull() ?: 0, REGION_REQUEST_KEY) }

    fun onBackPressed() = router.exit()

    companion object {
        /** The key the chosen region comes back under. */
        const val REGION_REQUEST_KEY = "personal_data_region"
    }

    private fun load(force: Boolean) {
        state.value = PersonalDataState.Loading
        viewModelScope.launch {
            runCatching {
                withContext(coroutineDispatchers.io) {
                    val loaded = getProfileUseCase(isNetworkRequest = force)
                    loaded to getDictionariesUseCase(loaded.idCountry.toIntOrNull() ?: 0)
                }
            }.onSuccess { (loaded, documents) ->
                profile = loaded
                val document = documents.firstOrNull { it.id == loaded.documentType }?.title.orEmpty()
                state.value = PersonalDataState.Content(rowsOf(loaded, document), editable = screenFactory.profileEditScreen(loaded.countryCode) != null)
            }.onFailure { failure ->
                errorHandler.handleError(failure) { _, message ->
                    state.value = PersonalDataState.Error(
                        message,
                        lottieConfigurator.getLottieConfig(LottieSet.ERROR, R.string.personal_data_error, R.string.personal_data_retry, ::refresh),
                    )
                }
            }
        }
    }

    private fun rowsOf(profile: Profile, document: String): List<PersonalDataRow> = listOf(
        R.string.personal_data_name to profile.name,
        R.string.personal_data_surname to profile.surname,
        R.string.personal_data_birth_date to dateFormatProvider.formatBirthDate(profile.birthDate),
        R.string.personal_data_country to profile.countryCode.takeIf { it.isNotBlank() }?.let { Locale("", it).getDisplayCountry(Locale.ENGLISH) }.orEmpty(),
        R.string.personal_data_document to document,
        R.string.personal_data_document_number to profile.documentNumber,
        R.string.personal_data_email to profile.email,
        R.string.personal_data_phone to profile.phone,
    ).map { (title, value) ->
        PersonalDataRow(resourceManager.getString(title), value.ifBlank { resourceManager.getString(R.string.personal_data_not_given) })
    }
}

/** One titled row of the personal data. */
data class PersonalDataRow(val title: String, val value: String)

/** The personal data screen's states. */
sealed interface PersonalDataState {
    data object Loading : PersonalDataState

    /**
     * The profile's rows; [checkSent] once the data went to the identity check, until that is told;
     * [checkRefusal] the reason the check refused them (empty when it did not); [editable] when the
     * user's country has a profile-edit screen.
     */
    data class Content(
        val rows: List<PersonalDataRow>,
        val checkSent: Boolean = false,
        val checkRefusal: String = "",
        val editable: Boolean = false,
    ) : PersonalDataState

    /** The profile could not be loaded: [message] and a view with a retry button. */
    data class Error(val message: String, val config: LottieConfig) : PersonalDataState
}
