/*
 * Pairs app-level navigator and screen-provider implementations with the router and navigator
 * interfaces that features use, one abstract function per pair, with the concrete class as
 * parameter and the exposed interface as return type. The companion object builds a
 * LocalCiceroneHolderImpl from the user interactor and two screen factories and hands it out as
 * LocalCiceroneHolder.
 */
package org.melvorix.client1.di.app

import aggregator.AggregatorScreenProvider
import authscreen.AuthScreenFactory
import org.melvorix.client1.features.appactivity.IntentProvider
import org.melvorix.client1.providers.AppScreensProviderImpl
import org.melvorix.client1.providers.AuthenticatorNavigatorImpl
import org.melvorix.client1.providers.navigator.AggregatorScreenProviderImpl
import org.melvorix.client1.providers.navigator.BlockPaymentNavigatorImpl
import org.melvorix.client1.providers.navigator.CouponNavigatorImpl
import org.melvorix.client1.providers.navigator.RegistrationNavigatorImpl
import org.melvorix.client1.providers.navigator.SettingsNavigatorImpl
import org.melvorix.client1.util.LocalCiceroneHolderImpl
import org.melvorix.client1.util.navigation.NavBarScreenFactory
import router.LocalCiceroneHolder
import payment.BlockPaymentNavigator
import navigators.CouponNavigator
import navigators.RegistrationNavigator
import navigators.SettingsNavigator
import router.AuthenticatorNavigator
import router.AppScreensProvider
import router.OneXRouter
import router.Router
import uiintents.IntentProviderApi
import makebet.MakeBetDialogsManager

interface NavigatorBindingModule {

    fun bindSettingsNavigator(settingsNavigatorImpl: SettingsNavigatorImpl): SettingsNavigator

    /**
     * IntentProvider, from the app activity feature package, is handed out as IntentProviderApi,
     * so uiintents consumers do not depend on the activity package.
     */
    fun bindIntentProvider(intentProvider: IntentProvider): IntentProviderApi

    fun bindRegistrationNavigator(registrationNavigatorImpl: RegistrationNavigatorImpl): RegistrationNavigator

    fun bindAggregatorScreenProvider(aggregatorScreenProviderImpl: AggregatorScreenProviderImpl): AggregatorScreenProvider

    /**
     * The implementation is referenced fully qualified from makebetimpl while
     * MakeBetDialogsManager is imported from makebet, keeping the two packages apart at call
     * sites.
     */
    fun bindMakeBetDialogsManager(makeBetDialogsManagerImpl: makebetimpl.MakeBetDialogsManagerImpl): MakeBetDialogsManager

    /**
     * OneXRouter is exposed under the Router type, so code asking for Router receives the
     * OneXRouter object without naming that class.
     */
    fun bindOneXRouter(oneXRouter: OneXRouter): Router

    fun bindCouponNavigator(couponNavigatorImpl: CouponNavigatorImpl): CouponNavigator

    fun bindAuthenticatorNavigator(authenticatorNavigatorImpl: AuthenticatorNavigatorImpl): AuthenticatorNavigator

    fun bindBlockPaymentNavigator(blockPaymentNavigatorImpl: BlockPaymentNavigatorImpl): BlockPaymentNavigator

    /**
     * AppScreensProviderImpl lives in the app's providers package alongside
     * AuthenticatorNavigatorImpl, while both interfaces come from router.
     */
    fun bindAppScreensProvider(appScreensProviderImpl: AppScreensProviderImpl): AppScreensProvider

    companion object NavigationProvidersHolder {
        /**
         * Named arguments tie each value to its constructor parameter, so reordering
         * LocalCiceroneHolderImpl's parameters cannot silently misroute them; a new holder is
         * created on every call.
         */
        fun createLocalCiceroneHolder(
            userInteractor: com.melvorix.onexuser.domain.user.UserInteractor,
            navBarScreenFactory: NavBarScreenFactory,
            authScreenFactory: AuthScreenFactory
        ): LocalCiceroneHolder =
            LocalCiceroneHolderImpl(
                userInteractor = userInteractor,
                navBarScreenFactory = navBarScreenFactory,
                authScreenFactory = authScreenFactory
            )
    }
}
