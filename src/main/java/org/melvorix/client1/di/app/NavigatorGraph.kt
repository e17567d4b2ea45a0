/*
 * Makes the app's navigators and screen providers from the objects passed in, each on first read
 * through a lazy property. Each one goes through a bind method of [NavigatorBindingModule], which
 * here returns its argument unchanged as the interface callers ask for. Several navigators are
 * built on [appRouter] and [appScreensProvider], so reading one of them first builds those two.
 * The two function parameters run only when a property that needs them is first read:
 * betScreenNavigator for the coupon navigator and the tab routers, and makeBetDialogsManagerImpl
 * for the bet dialogs manager.
 */
package org.melvorix.client1.di.app

import aggregator.AggregatorScreenProvider
import android.content.Context
import app.bets.navigation.BetScreenNavigator
import authscreen.AuthScreenFactory
import com.melvorix.onexuser.domain.user.UserInteractor
import makebet.MakeBetDialogsManager
import makebetimpl.MakeBetDialogsManagerImpl
import navigators.CouponNavigator
import navigators.RegistrationNavigator
import navigators.SettingsNavigator
import org.melvorix.client1.features.appactivity.IntentProvider
import org.melvorix.client1.providers.AppScreensProviderImpl
import org.melvorix.client1.providers.AuthenticatorNavigatorImpl
import org.melvorix.client1.providers.navigator.AggregatorScreenProviderImpl
import org.melvorix.client1.providers.navigator.BlockPaymentNavigatorImpl
import org.melvorix.client1.providers.navigator.CouponNavigatorImpl
import org.melvorix.client1.providers.navigator.RegistrationNavigatorImpl
import org.melvorix.client1.providers.navigator.SettingsNavigatorImpl
import org.melvorix.client1.util.navigation.NavBarScreenFactory
import payment.BlockPaymentNavigator
import router.AppScreensProvider
import router.AuthenticatorNavigator
import router.LocalCiceroneHolder
import router.OneXRouter
import router.Router
import uiintents.IntentProviderApi

/**
 * The app's navigators, made once on the app-wide [router] and bound to the types callers ask for
 * as [NavigatorBindingModule] says (each binding hands its implementation on, as Dagger's binds do).
 */
class NavigatorGraph(
    private val context: Context,
    private val router: OneXRouter,
    private val screensProvider: AppScreensProviderImpl,
    private val userInteractor: UserInteractor,
    private val betScreenNavigator: () -> BetScreenNavigator,
    private val makeBetDialogsManagerImpl: () -> MakeBetDialogsManagerImpl,
) : NavigatorBindingModule {

    /**
     * The constructor's router seen as [Router]. The settings, coupon and authenticator navigators
     * and the tab routers' auth screen factory all take this same object.
     */
    val appRouter: Router by lazy { bindOneXRouter(router) }
    val appScreensProvider: AppScreensProvider by lazy { bindAppScreensProvider(screensProvider) }
    val intentProvider: IntentProviderApi by lazy { bindIntentProvider(IntentProvider(context)) }
    /**
     * Reading this first builds [appRouter] and [appScreensProvider] if they have not been read
     * yet.
     */
    val settingsNavigator: SettingsNavigator by lazy { bindSettingsNavigator(SettingsNavigatorImpl(appRouter, appScreensProvider)) }
    val registrationNavigator: RegistrationNavigator by lazy { bindRegistrationNavigator(RegistrationNavigatorImpl(context, intentProvider)) }
    val aggregatorScreenProvider: AggregatorScreenProvider by lazy { bindAggregatorScreenProvider(AggregatorScreenProviderImpl()) }
    /**
     * makeBetDialogsManagerImpl() is called only on the first read, and its result is kept for
     * this graph's life.
     */
    val makeBetDialogsManager: MakeBetDialogsManager by lazy { bindMakeBetDialogsManager(makeBetDialogsManagerImpl()) }
    /**
     * betScreenNavigator() is called here apart from the call in [localCiceroneHolder]. Whether
     * both get one object depends on the lambda passed in.
     */
    val couponNavigator: CouponNavigator by lazy { bindCouponNavigator(CouponNavigatorImpl(appRouter, betScreenNavigator())) }
    val authenticatorNavigator: AuthenticatorNavigator by lazy { bindAuthenticatorNavigator(AuthenticatorNavigatorImpl(appRouter, appScreensProvider)) }
    val blockPaymentNavigator: BlockPaymentNavigator by lazy { bindBlockPaymentNavigator(BlockPaymentNavigatorImpl()) }

    /** The routers of the bottom bar's tabs. */
    val localCiceroneHolder: LocalCiceroneHolder by lazy {
        // Built by the binding module's companion from the user interactor, nav bar screens made
        // on a fresh betScreenNavigator() result, and an auth screen factory on [appRouter].
        NavigatorBindingModule.createLocalCiceroneHolder(userInteractor, NavBarScreenFactory(betScreenNavigator()), AuthScreenFactory(appRouter))
    }

    /**
     * Each bind method returns its argument typed as the wanted interface, so nothing is wrapped.
     * The lazy properties above call them to pick the type they expose.
     */
    override fun bindSettingsNavigator(settingsNavigatorImpl: SettingsNavigatorImpl): SettingsNavigator = settingsNavigatorImpl
    override fun bindIntentProvider(intentProvider: IntentProvider): IntentProviderApi = intentProvider
    override fun bindRegistrationNavigator(registrationNavigatorImpl: RegistrationNavigatorImpl): RegistrationNavigator = registrationNavigatorImpl
    override fun bindAggregatorScreenProvider(aggregatorScreenProviderImpl: AggregatorScreenProviderImpl): AggregatorScreenProvider =
        aggregatorScreenProviderImpl
    override fun bindMakeBetDialogsManager(makeBetDialogsManagerImpl: MakeBetDialogsManagerImpl): MakeBetDialogsManager = makeBetDialogsManagerImpl
    /**
     * Along with [bindAppScreensProvider], this is one of the two bindings whose argument comes
     * from the constructor rather than being made in this class.
     */
    override fun bindOneXRouter(oneXRouter: OneXRouter): Router = oneXRouter
    override fun bindCouponNavigator(couponNavigatorImpl: CouponNavigatorImpl): CouponNavigator = couponNavigatorImpl
    override fun bindAuthenticatorNavigator(authenticatorNavigatorImpl: AuthenticatorNavigatorImpl): AuthenticatorNavigator = authenticatorNavigatorImpl
    override fun bindBlockPaymentNavigator(blockPaymentNavigatorImpl: BlockPaymentNavigatorImpl): BlockPaymentNavigator = blockPaymentNavigatorImpl
    override fun bindAppScreensProvider(appScreensProviderImpl: AppScreensProviderImpl): AppScreensProvider = appScreensProviderImpl
}
