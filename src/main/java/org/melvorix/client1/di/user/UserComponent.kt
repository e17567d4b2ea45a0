package org.melvorix.client1.di.user

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.navbar.RouterHolder
import com.melvorix.onexuser.data.profile.CountryHeaderInterceptor
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.data.profile.ProfileRepositoryImplFactory
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.profile.ProfileInteractorFactory
import com.melvorix.onexuser.domain.repositories.CutCurrencyRepository
import com.melvorix.onexuser.domain.repositories.CutCurrencyRepositoryFactory
import com.melvorix.onexuser.domain.repositories.TokenAuthRepository
import com.melvorix.onexuser.domain.repositories.SessionRepository
import com.melvorix.onexuser.domain.repositories.SessionRepositoryFactory
import com.melvorix.onexuser.data.repositories.UserServiceRepository
import com.melvorix.onexuser.data.repositories.UserServiceRepositoryFactory
import com.melvorix.onexuser.data.repositories.WebTokenRepository
import com.melvorix.onexuser.data.repositories.WebTokenRepositoryFactory
import com.melvorix.onexcore.data.repositories.ApiRepositoryFactory
import com.melvorix.onexcore.data.repositories.PromoCodeInfo as ApiRepository
import com.melvorix.onexcore.data.repositories.SourceRepository
import com.melvorix.onexcore.data.repositories.SourceRepositoryFactory
import com.melvorix.onexcore.domain.usecase.DomainUseCase
import com.melvorix.onexcore.domain.usecase.DomainUseCaseFactory
import config.DomainService
import token.WebTokenService
import accountnumber.AccountNumberRepository
import host.GetHostUseCase
import org.melvorix.feature.balance_management.impl.domain.scenario.GetAccountNumberIframeUrlScenario
import org.melvorix.feature.balance_management.impl.domain.scenario.GetAccountNumberIframeUrlUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import com.melvorix.security.impl.data.repositories.SecurityVerificationRepositoryImpl
import com.melvorix.security.impl.data.restore.repositories.AuthenticatorSocketRepositoryImpl
import com.melvorix.security.impl.data.restore.repositories.RestorePasswordRepositoryImpl
import authenticator.AuthenticatorSocketDataSource
import crypto.CryptoPassManager
import remote.PasswordRestoreRemoteDataSource
import repository.RestorePasswordRepository
import socket.AuthenticatorSocketCallback
import coroutines.CoroutineDispatchers
import datasources.ProfileLocalDataSource
import datasources.ProfileLocalSource
import logging.LogManager
import network.ServiceGenerator
import network.interceptor.AuthTestInterceptor
import org.melvorix.feature.office.social.impl.data.SocialsRemoteDataSource
import org.melvorix.feature.office.social.impl.data.SocialsRepositoryImpl
import org.melvorix.feature.office.social.impl.domain.usecases.AddSocialUseCase
import org.melvorix.feature.office.social.impl.domain.usecases.AddSocialUseCaseImpl
import org.melvorix.feature.office.social.impl.domain.usecases.GetSocialsUseCase
import org.melvorix.feature.office.social.impl.domain.usecases.GetSocialsUseCaseImpl
import org.melvorix.messages.data.datasources.MessagesLocalDataSource
import org.melvorix.messages.data.datasources.MessagesRemoteDataSource
import org.melvorix.messages.data.datasources.PopUpRemoteDataSource
import org.melvorix.messages.data.repositories.MessagesRepositoryImpl
import org.melvorix.client1.di.app.AppGraph
import authorization.GetAuthorizationStateUseCase
import f9.SendChangeLanguageUseCase
import org.melvorix.chooselang.presentation.viewmodel.ChooseLanguageViewModel
import org.melvorix.remoteconfig.domain.usecases.GetCurrentCodeIsoUseCase
import org.melvorix.remoteconfig.domain.usecases.SaveIsoCodeUseCase
import tt.GetLanguagesListUseCase
import TT.FavoriteTeamsRemoteDataSource
import datasource.FavoriteChampsRemoteDataSource
import domain.FavoriteChampsRepository
import fU.FavoriteTeamsRepository
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.melvorix.favorites.impl.data.repositories.FavoriteChampsRepositoryImpl
import org.melvorix.favorites.impl.data.repositories.FavoriteTeamsRepositoryImpl
import balance.BalanceInteractor
import token.service.ApiServiceHolder
import org.melvorix.sip_call.impl.presentation.SipCallServiceConfigImpl
import sipcallconfig.SipCallServiceConfig
import org.melvorix.consultantchat.domain.scenarious.CheckAttachFileSettingsScenario
import org.melvorix.consultantchat.domain.usecases.GetOrUpdateAttachFileConfigUseCase
import org.melvorix.share_app.impl.data.repositories.ShareAppRepositoryImpl
import shareappdatasources.ShareAppRemoteDataSource
import shareapprepositories.ShareAppRepository
import balance.BalanceFeatureImpl
import balances.GetBalancesUseCase
import lastactions.LastActionsInteractor
import lastbalance.GetLastBalanceStreamUseCase
import org.melvorix.analytics.domain.scope.FavoriteAnalytics
import org.melvorix.favorites.impl.presentation.screen.FavoriteViewModel
import org.melvorix.feature.coeftrack.domain.interactors.CacheTrackInteractor
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import payment.BlockPaymentNavigator
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.GetLastBalanceUseCase
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModelFactory
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.feature.balance_management.impl.data.TransactionHistoryRepository
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementViewModel
import org.melvorix.feature.balance_management.impl.data.TransactionHistoryService
import org.melvorix.feature.balance_management.impl.domain.scenario.GetCurrencySymbolScenario
import org.melvorix.feature.balance_management.impl.domain.scenario.GetTransactionHistoryScenario
import org.melvorix.feature.balance_management.impl.domain.usecase.GetLastArchiveTransactionUseCase
import org.melvorix.feature.balance_management.impl.domain.usecase.GetTransactionHistoryUseCase
import org.melvorix.feature.balance_management.impl.domain.usecase.IsLastArchiveTransactionWasSetUseCase
import org.melvorix.feature.balance_management.impl.domain.usecase.SetLastArchiveTransactionUseCase
import usecases.BalanceChangeUseCase
import usecases.CheckBalanceUseCase
import org.melvorix.client1.util.Foreground
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.responsible_game.impl.data.LimitsRepository
import org.melvorix.responsible_game.impl.domain.usecase.limits.SetLimitsUseCase
import org.melvorix.responsible_game.impl.presentation.limits.timeout.TimeoutViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import preferences.GsonRepository
import repositories.MessagesRepository
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import securityrepository.SecurityVerificationRepository
import settings.ApplicationSettingsDataSource
import snackbar.SnackbarManager

/**
 * The user area's part of the application graph, on the app-wide singletons of [appGraph]: the session, the profile (read from the back end
 * and cached), the token refresh, the currencies, the security checks (phone binding by code), the messages, the linked social networks
 * and the self-exclusion limits, each made once on first use through the
 * files' own factories. Requests carry the cached profile's country in X-Country.
 */
class UserComponent(
    private val context: Context,
    private val foreground: Foreground,
    private val appGraph: AppGraph,
    private val localeInteractor: LocaleInteractor,
    private val configRepository: () -> config.ConfigRepository,
) {

    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val dispatchers by lazy { CoroutineDispatchers() }
    val serviceGenerator get() = appGraph.serviceGenerator
    val session get() = appGraph.userSession
    val requestParams get() = appGraph.requestParams
    val tokenRefresher get() = appGraph.tokenRefresher
    val registrationComponent by lazy { registration.di.RegistrationComponent(appGraph, context) }
    val userInteractor get() = appGraph.userInteractor
    val profileRepository: ProfileRepository get() = appGraph.profileRepository
    val profileInteractor: ProfileInteractor by lazy { ProfileInteractorFactory.newInstance(profileRepository, tokenRefresher) }
    val tokenAuthRepository: TokenAuthRepository get() = appGraph.tokenAuthRepository
    val cutCurrencyRepository: CutCurrencyRepository by lazy {
        CutCurrencyRepositoryFactory.newInstance(requestParams, serviceGenerator)
    }
    /** The session's token pair as the app keeps it. */
    val sessionRepository: SessionRepository by lazy { SessionRepositoryFactory.create { session }.get() }
    /** Web tokens that sign the user in on the site's pages. */
    val webTokenRepository: WebTokenRepository by lazy {
        WebTokenRepositoryFactory.create({ serviceGenerator.getService(WebTokenService::class) }, { tokenRefresher }).get()
    }
    /** The user's service switches, the installation's identity, the requests' common parameters, the back end's domain. */
    val userServiceRepository: UserServiceRepository by lazy {
        UserServiceRepositoryFactory.create { GsonRepository(preferences(org.melvorix.client1.di.app.AppModule.APP_PREFERENCES)) }.get()
    }
    val sourceRepository: SourceRepository by lazy { SourceRepositoryFactory.create { appGraph.applicationSettings }.get() }
    val apiRepository: ApiRepository by lazy { ApiRepositoryFactory.create { requestParams }.get() }
    val domainUseCase: DomainUseCase by lazy { DomainUseCaseFactory.create { DomainService(serviceGenerator) }.get() }

    val securityVerificationRepository: SecurityVerificationRepository by lazy {
        SecurityVerificationRepositoryImpl(serviceGenerator, tokenRefresher)
    }

    /** The account's security level (kept once loaded), secret questions and sessions. */
    val securityRepository: com.melvorix.security.impl.data.repositories.SecurityRepositoryImpl by lazy {
        com.melvorix.security.impl.data.repositories.SecurityRepositoryImpl(
            local.SecurityLocalDataSource(session), remote.SecurityRemoteDataSource(serviceGenerator), requestParams, tokenRefresher,
        )
    }

    /** The authenticator socket's side of the password and phone steps (the temporary token in progress). */
    val authenticatorSocketDataSource by lazy { AuthenticatorSocketDataSource() }
    val authenticatorSocketCallback: AuthenticatorSocketCallback by lazy { AuthenticatorSocketRepositoryImpl(authenticatorSocketDataSource) }

    /** Password change and restore; passwords go encrypted with the partner's key. */
    val restorePasswordRepository: RestorePasswordRepository by lazy {
        RestorePasswordRepositoryImpl(
            PasswordRestoreRemoteDataSource(serviceGenerator), requestParams,
            CryptoPassManager(requestParams.getRefId().toString()), authenticatorSocketDataSource, tokenRefresher,
        )
    }

    /** The login screen's restore of a forgotten password; the captcha is the back end's proof of work. */
    fun restorePasswordViewModel(): login.RestorePasswordViewModel = login.RestorePasswordViewModel(
        restorePasswordRepository, securityVerificationRepository, captcha.CaptchaDelegateHelper(pow.GetPowUseCase(serviceGenerator)), dispatchers,
    )

    /** The app's link to share, on the partner's domain for the user's country. */
    val shareAppRepository: ShareAppRepository by lazy { ShareAppRepositoryImpl(ShareAppRemoteDataSource(serviceGenerator), requestParams) }

    /** Checks a file against the support chat's attachment rules (read from the back end once). */
    val checkAttachFileSettingsScenario by lazy { CheckAttachFileSettingsScenario(GetOrUpdateAttachFileConfigUseCase(serviceGenerator)) }

    /** The bonus endpoints: the account's bonus, the bonuses on offer, asking for one. */
    internal val bonusApi by lazy { ApiServiceHolder(serviceGenerator) }

    /** A team's live and line events, loaded from the back end. */
    val eventsRepository: domain.events.EventsRepository by lazy { domain.events.EventsRepositoryImpl(serviceGenerator) }

    /** The SIP call's service and the action that ends its call. */
    val sipCallServiceConfig: SipCallServiceConfig = SipCallServiceConfigImpl()

    val messagesRepository: MessagesRepository by lazy {
        MessagesRepositoryImpl(
            MessagesLocalDataSource(preferences(MessagesLocalDataSource.PREFERENCES)),
            MessagesRemoteDataSource(serviceGenerator),
            PopUpRemoteDataSource(serviceGenerator),
            requestParams,
            tokenRefresher,
            dispatchers,
        )
    }

    private val socialsRepository by lazy { SocialsRepositoryImpl(tokenRefresher, SocialsRemoteDataSource(serviceGenerator)) }
    val getSocialsUseCase: GetSocialsUseCase by lazy { GetSocialsUseCaseImpl(socialsRepository) }
    val addSocialUseCase: AddSocialUseCase by lazy { AddSocialUseCaseImpl(socialsRepository) }

    private val errorHandler by lazy { ErrorHandler(ResourceManager(context), SnackbarManager(), foreground, LogManager()) }
    private val setLimitsUseCase by lazy { SetLimitsUseCase(LimitsRepository(serviceGenerator, tokenRefresher)) }

    /** The private messages screen's view model. */
    fun privateMessagesViewModel(): org.melvorix.messages.presentation.PrivateMessagesViewModel =
        org.melvorix.messages.presentation.PrivateMessagesViewModel(messagesRepository, errorHandler)

    /** The self-exclusion screen's view model; it leaves through the app's router. */
    fun timeoutViewModel(savedStateHandle: SavedStateHandle): TimeoutViewModel =
        TimeoutViewModel(savedStateHandle, (context.applicationContext as RouterHolder).getRouter(), setLimitsUseCase, errorHandler)

    /** The personal data screen's graph. */
    val personalDataComponent by lazy { org.melvorix.personal.impl.di.PersonalDataComponent(context, appGraph, errorHandler, configRepository) { securityRepository } }

    /** The phone binding and code screens' graph. */
    val phoneComponent by lazy { PhoneComponent(context, appGraph, securityVerificationRepository, { balanceInteractor }, errorHandler, configRepository) }

    /** The balances of the betting graph (one store of the chosen balances for the whole app). */
    private val balanceFeature get() = appGraph.balanceFeature
    val balanceInteractor by lazy { BalanceInteractor(balanceFeature) }

    /** The authorization history screen's graph. */
    val authHistoryComponent by lazy {
        com.melvorix.auth_history.impl.di.AuthHistoryComponent(context, appGraph, foreground, configRepository) { balanceInteractor }
    }

    private val transactionHistoryRepository by lazy {
        TransactionHistoryRepository(serviceGenerator.getService(TransactionHistoryService::class), tokenRefresher)
    }

    /** The balance's transaction history: live and archived moves with their day headers. */
    val getTransactionHistoryScenario by lazy {
        GetTransactionHistoryScenario(
            SetLastArchiveTransactionUseCase(transactionHistoryRepository), GetTransactionHistoryUseCase(transactionHistoryRepository),
            IsLastArchiveTransactionWasSetUseCase(transactionHistoryRepository), GetLastArchiveTransactionUseCase(transactionHistoryRepository),
            balance.GetLastBalanceUseCase(balanceFeature), GetCurrencySymbolScenario(),
        )
    }
    /** The account screen's view model: the balance in force and its history. */
    fun balanceManagementViewModel(): BalanceManagementViewModel =
        BalanceManagementViewModel(
            balance.GetLastBalanceUseCase(balanceFeature), getTransactionHistoryScenario, dispatchers,
            GetAccountNumberIframeUrlScenario(
                GetAccountNumberIframeUrlUseCase(AccountNumberRepository(webTokenRepository)), GetHostUseCase(domainUseCase),
            ),
        )

    private val analyticsTracker get() = appGraph.analyticsTracker

    /** The balance dialog's view model for the screen [type]. */
    fun changeBalanceViewModel(type: BalanceScreenType, isCustomMode: Boolean, isBalanceHidden: Boolean): ChangeBalanceViewModel =
        ChangeBalanceViewModelFactory.newInstance(
            type, isCustomMode, isBalanceHidden, balanceFeature.getScreenBalanceByTypeScenario(),
            UpdateWithCheckGamesAggregatorScenario(balanceFeature), CheckBalanceUseCase(balanceInteractor),
            GetLastBalanceUseCase(balanceFeature), BalanceChangeUseCase(balanceInteractor), balanceInteractor, null,
            DepositAnalytics(analyticsTracker), AnalyticsScope(analyticsTracker), profileInteractor, dispatchers,
            (context.applicationContext as RouterHolder).getRouter(), app.di.factories.SportFactory.provideSport(appGraph.fatmanFeature),
        )

    /** Hands the balance dialog (Compose) the factory of its view model for the dialog's screen type and modes. */
    fun inject(dialog: com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceDialogCompose) =
        com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceDialogComposeMembersInjector.injectViewModelFactory(
            dialog, org.melvorix.ui_common.viewmodel.core.ViewModelFactory(mapOf(ChangeBalanceViewModel::class.java to
                javax.inject.Provider { changeBalanceViewModel(dialog.balanceScreenType, dialog.isCustomMode, dialog.isBalanceHidden) })),
        )

    /** Hands the balance dialog its presenter (for the dialog's screen type, closing through its router) and the screen it reports to. */
    fun inject(dialog: com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog) {
        val sport = inject.Provider { app.di.factories.SportFactory.provideSport(appGraph.fatmanFeature) }
        dialog.presenter = com.melvorix.balance.change_balance.dialog.ChangeBalancePresenterFactory.create(
            { dialog.balanceScreenType }, { dialog.isBalanceVisible }, { balanceInteractor }, { null },
            { DepositAnalytics(analyticsTracker) }, { AnalyticsScope(analyticsTracker) }, { profileInteractor }, { dispatchers },
            { balanceFeature }, sport, sport,
        ).createPresenter(dialog.router)
        com.melvorix.balance.change_balance.dialog.ChangeBalanceDialogMembersInjector.injectListener(
            dialog, (dialog.parentFragment ?: dialog.activity) as? changebalance.ChangeBalanceCallbacks.Listener,
        )
    }

    /** The favourites screen's view model: its tabs, the balance in its header, the tracked and viewed items it clears. */
    internal fun favoriteViewModel(savedStateHandle: SavedStateHandle): FavoriteViewModel {
        val getRemoteConfigUseCase = GetRemoteConfigUseCase(configRepository())
        return FavoriteViewModel(
            savedStateHandle, (context.applicationContext as RouterHolder).getRouter(), appGraph.navBarRouter, dispatchers,
            CacheTrackInteractor(preferences(TRACK_EVENTS)), GetLastBalanceStreamUseCase(balanceFeature, preferences(BalanceFeatureImpl.PREFERENCES)),
            IsBettingDisabledUseCase(getRemoteConfigUseCase), userInteractor, GetBalancesUseCase(balanceFeature),
            LastActionsInteractor(preferences(VIEWED_GAMES)), BlockPaymentNavigator(), DepositAnalytics(analyticsTracker), errorHandler,
            FavoriteAnalytics(analyticsTracker), getRemoteConfigUseCase, appGraph.fatmanFeature.depositLogger, ResourceManager(context),
            app.di.factories.ProfileDataFactory.provideProfileData(appGraph.fatmanFeature),
        )
    }

    /** The expresses of the day from the back end. */
    val dayExpressRepository by lazy { org.melvorix.feature.dayexpress.impl.data.DayExpressRepository(serviceGenerator) }

    /** The day express dialog's view model; it puts the express on the app's one coupon. */
    fun dayExpressDetailViewModel(): org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressDetailViewModel {
        val coupon = { (context.applicationContext as org.welvavan.app.ApplicationLoader).couponFeature.component.couponRepository }
        return org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressDetailViewModel(
            (context.applicationContext as RouterHolder).getRouter(), appGraph.navBarRouter, betevents.GetBetEventCountUseCase(coupon),
            (context.applicationContext as org.welvavan.app.ApplicationLoader).couponFeature.component.setCouponScenario(), dispatchers, ResourceManager(context),
        )
    }

    /** The day express list's view model; its delegate puts a chosen express on the app's one coupon. */
    fun dayExpressViewModel(savedStateHandle: SavedStateHandle): org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressViewModel {
        val coupon = { (context.applicationContext as org.welvavan.app.ApplicationLoader).couponFeature.component.couponRepository }
        val delegate = org.melvorix.feature.dayexpress.impl.presentation.delegate.DayExpressViewModelDelegateImpl(
            appanalytics.AnalyticsService(analyticsTracker), betevents.GetBetEventCountUseCase(coupon),
            (context.applicationContext as org.welvavan.app.ApplicationLoader).couponFeature.component.setCouponScenario(), dispatchers, appGraph.navBarRouter,
        )
        return org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressViewModel(
            savedStateHandle, dayExpressRepository, dispatchers, errorHandler, delegate,
        )
    }

    /** The favourite championships and teams kept on the device. */
    val favoriteLocalDataSource by lazy { FavoriteLocalDataSource(preferences(FavoriteLocalDataSource.PREFERENCES)) }
    val favoriteChampsRepository: FavoriteChampsRepository by lazy {
        FavoriteChampsRepositoryImpl(FavoriteChampsRemoteDataSource(serviceGenerator), favoriteLocalDataSource, tokenRefresher)
    }
    val favoriteTeamsRepository: FavoriteTeamsRepository by lazy {
        FavoriteTeamsRepositoryImpl(FavoriteTeamsRemoteDataSource(serviceGenerator), favoriteLocalDataSource, tokenRefresher)
    }

    /** The user's language on the back end, made through its factory. */
    val changeLanguageRepository by lazy {
        com.melvorix.onexuser.data.changelanguage.repositories.ChangeLanguageRepositoryImplFactory.create(
            { language.LanguageDataSource(serviceGenerator) }, { requestParams }, { tokenRefresher }, { dispatchers },
        ).get()
    }

    /** The language list's view model: the choice is kept for the next start and sent to the back end for a signed-in user. */
    fun chooseLanguageViewModel(): ChooseLanguageViewModel = ChooseLanguageViewModel(
        SaveIsoCodeUseCase(preferences(LocaleInteractor.PREFERENCES)), GetCurrentCodeIsoUseCase(localeInteractor),
        GetLanguagesListUseCase(context), SendChangeLanguageUseCase(changeLanguageRepository), dispatchers,
        GetAuthorizationStateUseCase(userInteractor),
    )

    private companion object {
        /** The stores of the tracked coefficients and of the viewed items (the logout empties them too). */
        const val TRACK_EVENTS = "track_events"
        const val VIEWED_GAMES = "viewed_games"
    }
}
