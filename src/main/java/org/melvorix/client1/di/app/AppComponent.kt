/*
 * Defines the contract for the application's dependency graph. Because the interface extends the
 * listed dependency interfaces, one AppComponent object satisfies all of them and can be passed
 * wherever any single one is expected. Beyond what it inherits, it exposes the feature registry
 * and app navigation and accepts feature modules. It also declares provider functions that build
 * objects, such as a connection observer or a config repository, from arguments the caller
 * supplies. Instances come only through the nested Factory, which needs the Android Context plus
 * several components that must already exist.
 */
package org.melvorix.client1.di.app

import appdata.DataDependency
import network.NetworkDependency
import uicore.UiDependency
import feature.FeatureDependency
import crypt.CryptComponent
import crypt.CryptDependency
import session.SessionDependency
import dependencies.AuthDependency
import dependencies.BettingDependency
import dependencies.BonusDependency
import dependencies.CasinoDependency
import dependencies.CouponDependency
import dependencies.FavoriteDependency
import dependencies.GamesDependency
import dependencies.LineDependency
import dependencies.LiveDependency
import dependencies.ProfileDependency
import dependencies.PromoDependency
import notification.NotificationDependency
import push.PushDependency
import config.ConfigDependency
import domainresolver.DomainDependency
import domainresolver.DomainResolverComponent
import secret.SecretDependency
import secret.SecretFeatureProvider
import makebetcore.CoreDependency
import captcha.CaptchaDependency
import captcha.CaptchaFeatureProvider
import features.FeatureRegistry
import navigation.AppNavigation
import featuremodule.FeatureModule
import android.content.Context
import org.welvavan.app.ApplicationLoader
import org.melvorix.client1.util.Foreground
import auth.AuthService
import coroutines.CoroutineDispatchers
import org.melvorix.ui_common.utils.internet.ConnectionObserver

/**
 * Every supertype listed here adds its declared members to this interface; dropping one means code
 * typed against that dependency interface can no longer be given an AppComponent.
 */
interface AppComponent :
    ConfigDependency,
    CoreDependency,
    FeatureDependency,
    NetworkDependency,
    DataDependency,
    NotificationDependency,
    PushDependency,
    BettingDependency,
    UiDependency,
    GamesDependency,
    CouponDependency,
    SessionDependency,
    DomainDependency,
    SecretDependency,
    CaptchaDependency,
    CryptDependency,
    ProfileDependency,
    AuthDependency,
    BonusDependency,
    CasinoDependency,
    LineDependency,
    LiveDependency,
    FavoriteDependency,
    PromoDependency {
    fun initialize(applicationLoader: ApplicationLoader)
    fun getFeatureRegistry(): FeatureRegistry

    fun getAppNavigation(): AppNavigation

    fun installModule(module: FeatureModule)

    /**
     * The observer is built from three caller-supplied objects, so the coroutine dispatchers and
     * AuthService it works with are whatever the caller passes, not ones chosen inside the
     * component.
     */
    fun provideInternetConnection(context: Context, coroutineDispatchers: CoroutineDispatchers, authService: AuthService): ConnectionObserver

    /** Tells whether the device can reach the network now. */
    fun provideConnectivity(context: Context): com.melvorix.onexcore.utils.ext.ConnectivityExtension

    fun provideConfigRepository(settings: network.ServiceGenerator, client: client.Client): config.ConfigRepository

    /**
     * dagger.Lazy defers building the ClientFactory until get() is first called and then returns
     * that same instance, so creating the ServiceGenerator does not force a client factory to
     * exist yet; the ServiceGenerator returned here is the type provideConfigRepository takes as
     * its settings argument.
     */
    fun provideServiceGenerator(clientFactory: dagger.Lazy<client.ClientFactory>, gson: com.google.gson.Gson): network.ServiceGenerator

    fun provideLocalStorage(): endpoints.ApiEndPoint

    interface Factory {
        /**
         * All six arguments are non-null parameters, so the secret, domain resolver, crypt and
         * captcha providers must be built before the app component can be created.
         */
        fun create(
            context: Context,
            foreground: Foreground,
            secreteFeatureProvider: SecretFeatureProvider,
            domainResolverComponent: DomainResolverComponent,
            cryptComponent: CryptComponent,
            captchaFeatureProvider: CaptchaFeatureProvider,
        ): AppComponent
    }
}
