package com.melvorix.settings.impl.presentation.frgments.tabs

import C01.TabsStyle
import Ua.DeleteOrderUseCase
import Ua.LogOutUiModel
import Ua.SettingsAlertUiModel
import Wa.SettingsUserCellUiModel
import Xa.SimpleCellTabsUiModel
import Xa.ToggleTabsUiModel
import Xa.WithStateStatusTabsUiModel
import Xa.WithSubTitleTabsUiModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cb.AccountWidgetUiModel
import cb.CancelAutoBetUseCase
import cb.SettingsAction
import cb.SettingsTabUiModel
import chooselanguage.ChooseLanguageFragmentFactory
import com.melvorix.onexcore.themes.Theme
import collections.toEventList
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.settings.impl.presentation.compose.common.NavigationBarUiModel
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.Profile
import org.example.client.R
import org.galtalin.limits_kenya.impl.presentation.LimitsKenyaScreens
import org.melvorix.onexlocalization.LanguageUseCase
import org.melvorix.responsible_game.impl.presentation.limits.timeout.TimeoutScreen
import pushsettings.PushNotificationSettingsFeature
import resources.ResourceManager
import router.Router
import themesettings.ThemeSettingsFeature
import userdata.UserRepository

/**
 * The settings tabs: the account tab (the signed-in user's profile from the back end, or a notice
 * to sign in) and the notifications tab (the push settings' switches). Taps log out, open the
 * sign-in, reload the profile and turn the push settings; the bar's items go back and reload. Below
 * the account, the language row opens the language list, the theme row the themes to choose from,
 * and (signed in) the self-exclusion row the self-exclusion screen and the limits row the limits screen;
 * an unverified user's verification row opens the camera for a document's photo.
 */
class SettingsTabsViewModel(
    private val router: Router,
    private val userRepository: UserRepository,
    private val getProfileUseCase: GetProfileUseCase,
    private val pushSettings: PushNotificationSettingsFeature,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
    private val themeSettings: ThemeSettingsFeature,
    private val chooseLanguageFragmentFactory: ChooseLanguageFragmentFactory,
    private val getLanguageUseCase: LanguageUseCase,
    private val screenName: String,
) : ViewModel() {
    private val _state = MutableStateFlow(state(accountItems = emptyList()))
    private val _events = Channel<Event>(Channel.BUFFERED)
    private var accountItems: List<DeleteOrderUseCase> = emptyList()

    /** What the screen shows. */
    val state: StateFlow<CancelAutoBetUseCase> = _state

    /** What the screen does once: the logout dialog, the themes to choose from, the camera. */
    val events = _events.receiveAsFlow()

    init {
        loadAccount()
    }

    fun onAction(action: SettingsAction) {
        when (action) {
            SettingsAction.Click.NavigationBarFirstItem -> router.exit()
            SettingsAction.Click.NavigationBarSecondItem -> loadAccount()
            SettingsAction.Click.LogOut -> _events.trySend(Event.ShowLogoutDialog)
            is SettingsAction.Click.Item -> when (action.id) {
                ITEM_SIGN_IN -> router.openLoginScreen()
                ITEM_RETRY -> loadAccount()
                ITEM_LANGUAGE -> router.navigateTo(chooseLanguageFragmentFactory.screen(screenName))
                ITEM_THEME -> _events.trySend(Event.ChooseTheme(Theme.entries, themeSettings.theme()))
                ITEM_TIMEOUT -> router.navigateTo(TimeoutScreen())
                ITEM_LIMITS -> router.navigateTo(LimitsKenyaScreens.Limits())
                ITEM_VERIFICATION -> if (accountItems.any { it is WithStateStatusTabsUiModel && !it.isPositive }) _events.trySend(Event.TakeDocumentPhoto)
            }
            is SettingsAction.Toggle -> PUSH_KEYS[action.id]?.let { key ->
                pushSettings.setEnabled(key, action.checked)
                publish()
            }
            SettingsAction.Click.DeleteAccount, is SettingsAction.SelectCurrency -> Unit
        }
    }

    /** Keeps [theme] as the app's theme; the app recolours itself. */
    fun onThemeChosen(theme: Theme) {
        themeSettings.chooseTheme(theme)
        publish()
    }

    private fun loadAccount() {
        viewModelScope.launch {
            accountItems = if (!userRepository.isAuthorized()) {
                listOf(SettingsAlertUiModel(ITEM_SIGN_IN, string(R.string.settings_signed_out), string(R.string.settings_tabs_sign_in)))
            } else {
                runCatching { withContext(dispatchers.io) { getProfileUseCase(true) } }
                    .fold(::profileItems) { listOf(SettingsAlertUiModel(ITEM_RETRY, string(R.string.settings_tabs_profile_failed), it.message.orEmpty())) }
            }
            publish()
        }
    }

    private fun profileItems(profile: Profile): List<DeleteOrderUseCase> = listOf(
        SettingsUserCellUiModel(SettingsUserCellUiModel.UserModel(
            "${profile.name} ${profile.surname}".trim().ifEmpty { string(R.string.settings_tabs_no_name) },
            string(R.string.settings_tabs_user_id, profile.id),
        )),
        WithSubTitleTabsUiModel(ITEM_EMAIL, string(R.string.settings_tabs_email), profile.email.ifEmpty { string(R.string.settings_tabs_none) }),
        WithStateStatusTabsUiModel(ITEM_VERIFICATION, string(R.string.settings_tabs_verification),
            string(if (profile.state) R.string.settings_tabs_verified else R.string.settings_tabs_not_verified), profile.state),
        LogOutUiModel(string(R.string.settings_tabs_log_out)),
    )

    private fun publish() {
        _state.value = state(accountItems)
    }

    private fun state(accountItems: List<DeleteOrderUseCase>): CancelAutoBetUseCase {
        val push = pushSettings.settings()()
        val notifications = listOf(
            ToggleTabsUiModel(ITEM_PUSH_SOUND, string(R.string.settings_tabs_push_sound), push.sound),
            ToggleTabsUiModel(ITEM_PUSH_VIBRATION, string(R.string.settings_tabs_push_vibration), push.vibration),
            ToggleTabsUiModel(ITEM_PUSH_LIGHT, string(R.string.settings_tabs_push_light), push.light),
        )
        return CancelAutoBetUseCase(
            navigationBar = NavigationBarUiModel(string(R.string.settings_title), string(R.string.settings_tabs_back), string(R.string.settings_tabs_reload)),
            accountWidget = AccountWidgetUiModel(isVisible = false, availableCurrencies = emptyList(), selectedCurrency = "", showBalanceType = false, balanceType = ""),
            tabsStyle = TabsStyle.FILLED,
            tabs = listOf(
                SettingsTabUiModel(TAB_ACCOUNT, string(R.string.settings_tabs_account), (accountItems + appItems()).toEventList()),
                SettingsTabUiModel(TAB_NOTIFICATIONS, string(R.string.settings_tabs_notifications), notifications.toEventList()),
            ),
        )
    }

    /** The rows of the app's own settings: its language, its theme and, signed in, the self-exclusion and the limits. */
    private fun appItems(): List<DeleteOrderUseCase> = listOfNotNull(
        WithSubTitleTabsUiModel(ITEM_LANGUAGE, string(R.string.settings_tabs_language), getLanguageUseCase.getLanguage()),
        WithSubTitleTabsUiModel(ITEM_THEME, string(R.string.settings_tabs_theme), themeLabel(themeSettings.theme())),
        SimpleCellTabsUiModel(ITEM_TIMEOUT, string(R.string.settings_tabs_self_exclusion)).takeIf { userRepository.isAuthorized() },
        SimpleCellTabsUiModel(ITEM_LIMITS, string(R.string.settings_tabs_limits)).takeIf { userRepository.isAuthorized() },
    )

    private fun string(id: Int, vararg args: Any?) = resourceManager.getString(id, *args)

    /** What the screen does once. */
    sealed interface Event {
        data object ShowLogoutDialog : Event
        data class ChooseTheme(val themes: List<Theme>, val current: Theme) : Event
        /** The camera, for the photo of a document that verification asks for. */
        data object TakeDocumentPhoto : Event
    }

    companion object {
        /** A theme's name as the settings show it, e.g. "Dark red". */
        fun themeLabel(theme: Theme): String = theme.name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }

        const val TAB_ACCOUNT = 0
        const val TAB_NOTIFICATIONS = 1
        const val ITEM_SIGN_IN = 1
        const val ITEM_RETRY = 2
        const val ITEM_EMAIL = 3
        const val ITEM_VERIFICATION = 4
        const val ITEM_LANGUAGE = 5
        const val ITEM_THEME = 6
        const val ITEM_TIMEOUT = 7
        const val ITEM_LIMITS = 8
        const val ITEM_PUSH_SOUND = 10
        const val ITEM_PUSH_VIBRATION = 11
        const val ITEM_PUSH_LIGHT = 12
        private val PUSH_KEYS = mapOf(
            ITEM_PUSH_SOUND to PushNotificationSettingsFeature.KEY_SOUND,
            ITEM_PUSH_VIBRATION to PushNotificationSettingsFeature.KEY_VIBRATION,
            ITEM_PUSH_LIGHT to PushNotificationSettingsFeature.KEY_LIGHT,
        )
    }
}
