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
import addsocial.AddSocialFeature
import authhistory.AuthHistoryScreenFactory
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SecretQuestion
import models.Profile
import org.example.client.R
import org.galtalin.limits_kenya.impl.presentation.LimitsKenyaScreens
import org.melvorix.onexlocalization.LanguageUseCase
import org.melvorix.responsible_game.impl.presentation.limits.timeout.TimeoutScreen
import pushsettings.PushNotificationSettingsFeature
import resources.ResourceManager
import router.Router
import security.SecurityFeature
import shareapp.ShareAppFeature
import socialauth.SocialNetworkSignIn
import socialmodel.SocialModel
import themesettings.ThemeSettingsFeature
import userdata.UserRepository

/**
 * The settings tabs: the account tab (the signed-in user's profile from the back end, or a notice
 * to sign in) and the notifications tab (the push settings' switches). Taps log out, open the
 * sign-in, reload the profile and turn the push settings; the bar's items go back and reload. Below
 * the account, the language row opens the language list, the theme row the themes to choose from,
 * and (signed in) the self-exclusion row the self-exclusion screen and the limits row the limits screen;
 * an unverified user's verification row opens the camera for a document's photo. Signed in, the
 * account's rows list the bound social networks (a tap binds one more), open the login history,
 * set the secret question and log the account out on the other devices; the share row gives the app's link.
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
    private val account: AccountFeatures,
) : ViewModel() {
    private var accountActions: List<DeleteOrderUseCase> = emptyList()
    private val _state = MutableStateFlow(state(accountItems = emptyList()))
    private val _events = Channel<Event>(Channel.BUFFERED)
    private var accountItems: List<DeleteOrderUseCase> = emptyList()

    /** What the screen shows. */
    val state: StateFlow<CancelAutoBetUseCase> = _state

    /** What the screen does once: the logout dialog, the themes to choose from, the camera, the security and social dialogs, the share, a notice. */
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
                ITEM_AUTH_HISTORY -> router.navigateTo(account.authHistoryScreenFactory.authHistoryScreen())
                ITEM_SOCIALS -> _events.trySend(Event.ChooseSocialNetwork(SOCIAL_NETWORKS.map { (type, name) -> type to string(name) }))
                ITEM_SECRET_QUESTION -> act {
                    _events.send(Event.ChooseSecretQuestion(io { account.security.securityRepository.getSecretQuestions(getLanguageUseCase.getLanguage()) }))
                }
                ITEM_RESET_SESSIONS -> act {
                    io { account.security.securityRepository.resetAllSession(exceptAuthenticator = false) }
                    _events.send(Event.Message(string(R.string.settings_tabs_sessions_reset)))
                }
                ITEM_SHARE -> act { _events.send(Event.ShareApp(io { account.shareApp.shareAppRepository.getAppLink() }.url)) }
            }
            is SettingsAction.Toggle -> PUSH_KEYS[action.id]?.let { key ->
                pushSettings.setEnabled(key, action.checked)
                publish()
            }
            SettingsAction.Click.DeleteAccount, is SettingsAction.SelectCurrency -> Unit
        }
    }

    /** Sets [question] as the account's secret question with [answer]; the back end refuses a blank answer. */
    fun onSecretQuestionChosen(question: SecretQuestion, answer: String) = act {
        io { account.security.securityRepository.setSecretQuestion(getLanguageUseCase.getLanguage(), question.id, question.text, answer) }
        _events.send(Event.Message(string(R.string.settings_tabs_secret_question_set)))
    }

    /** Binds the user's account at the social network [socialType], signed in there, and lists it. */
    fun onSocialNetworkChosen(socialType: Int) = act {
        io { account.socials.addSocialUseCase(SocialNetworkSignIn.signIn(socialType), SocialNetworkSignIn.APP_KEY) }
        loadAccount()
    }

    /** Runs [block]; a failure is told to the user with its reason. */
    private fun act(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                _events.send(Event.Message(string(R.string.settings_tabs_failed, error.message ?: error.javaClass.simpleName)))
            }
        }
    }

    private suspend fun <T> io(block: suspend () -> T): T = withContext(dispatchers.io) { block() }

    /** Keeps [theme] as the app's theme; the app recolours itself. */
    fun onThemeChosen(theme: Theme) {
        themeSettings.chooseTheme(theme)
        publish()
    }

    private fun loadAccount() {
        viewModelScope.launch {
            accountActions = emptyList()
            accountItems = if (!userRepository.isAuthorized()) {
                listOf(SettingsAlertUiModel(ITEM_SIGN_IN, string(R.string.settings_signed_out), string(R.string.settings_tabs_sign_in)))
            } else {
                runCatching { withContext(dispatchers.io) { getProfileUseCase(true) to account.socials.getSocialsUseCase() } }
                    .fold({ (profile, socials) -> profileItems(profile).also { accountActions = accountActions(socials) } }) {
                        listOf(SettingsAlertUiModel(ITEM_RETRY, string(R.string.settings_tabs_profile_failed), it.message.orEmpty()))
                    }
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

    /** The account's rows after the app's: the bound social networks, the login history, the secret question, the other devices' log-out. */
    private fun accountActions(socials: List<SocialModel>): List<DeleteOrderUseCase> = listOf(
        WithSubTitleTabsUiModel(ITEM_SOCIALS, string(R.string.social_networks),
            socials.joinToString { social -> SOCIAL_NETWORKS[social.socialType]?.let(::string) ?: social.socialId }.ifEmpty { string(R.string.settings_tabs_none) }),
        SimpleCellTabsUiModel(ITEM_AUTH_HISTORY, string(R.string.settings_tabs_auth_history)),
        SimpleCellTabsUiModel(ITEM_SECRET_QUESTION, string(R.string.settings_tabs_secret_question)),
        SimpleCellTabsUiModel(ITEM_RESET_SESSIONS, string(R.string.settings_tabs_reset_sessions)),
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
                SettingsTabUiModel(TAB_ACCOUNT, string(R.string.settings_tabs_account), (accountItems + appItems() + accountActions + shareItem()).toEventList()),
                SettingsTabUiModel(TAB_NOTIFICATIONS, string(R.string.settings_tabs_notifications), notifications.toEventList()),
            ),
        )
    }

    /** The row that shares the app's link, the page's last. */
    private fun shareItem() = SimpleCellTabsUiModel(ITEM_SHARE, string(R.string.settings_tabs_share))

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
        /** The secret questions to choose from, with the answer to give. */
        data class ChooseSecretQuestion(val questions: List<SecretQuestion>) : Event
        /** The social networks (type and name) to bind one of. */
        data class ChooseSocialNetwork(val networks: List<Pair<Int, String>>) : Event
        /** The app's link to share. */
        data class ShareApp(val url: String) : Event
        /** A line that tells the user how an action went. */
        data class Message(val text: String) : Event
    }

    /** The features that the account's rows call. */
    class AccountFeatures(
        val authHistoryScreenFactory: AuthHistoryScreenFactory,
        val security: SecurityFeature,
        val shareApp: ShareAppFeature,
        val socials: AddSocialFeature,
    )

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
        const val ITEM_SOCIALS = 13
        const val ITEM_AUTH_HISTORY = 14
        const val ITEM_SECRET_QUESTION = 15
        const val ITEM_RESET_SESSIONS = 16
        const val ITEM_SHARE = 17
        const val ITEM_PUSH_SOUND = 10
        const val ITEM_PUSH_VIBRATION = 11
        const val ITEM_PUSH_LIGHT = 12
        /** The social networks by their type, as the registration's social field names them. */
        private val SOCIAL_NETWORKS = linkedMapOf(
            1 to R.string.social_vk, 5 to R.string.social_ok, 7 to R.string.social_yandex, 9 to R.string.social_mailru,
            11 to R.string.social_google, 17 to R.string.social_telegram, 19 to R.string.social_apple_id, 13 to R.string.social_x_com,
            31 to R.string.social_discord, 26 to R.string.social_its_me,
        )
        private val PUSH_KEYS = mapOf(
            ITEM_PUSH_SOUND to PushNotificationSettingsFeature.KEY_SOUND,
            ITEM_PUSH_VIBRATION to PushNotificationSettingsFeature.KEY_VIBRATION,
            ITEM_PUSH_LIGHT to PushNotificationSettingsFeature.KEY_LIGHT,
        )
    }
}
