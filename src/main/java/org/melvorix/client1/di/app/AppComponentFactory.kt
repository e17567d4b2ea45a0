/*
 * Builds the application graph, an AppComponentImpl, from inputs built before it.
 */
package org.melvorix.client1.di.app

import android.content.Context
import org.melvorix.client1.util.Foreground
import captcha.CaptchaFeatureProvider
import crypt.CryptComponent
import domainresolver.DomainResolverComponent
import secret.SecretFeatureProvider

/**
 * Builds the application graph from the parts that were built before it.
 */
class AppComponentFactory private constructor() : AppComponent.Factory {
    /**
     * Each call passes the six inputs straight through and returns a new graph, so nothing is
     * shared between calls.
     */
    override fun create(
        context: Context,
        foreground: Foreground,
        secreteFeatureProvider: SecretFeatureProvider,
        domainResolverComponent: DomainResolverComponent,
        cryptComponent: CryptComponent,
        captchaFeatureProvider: CaptchaFeatureProvider,
    ): AppComponent = AppComponentImpl(
        context,
        foreground,
        secreteFeatureProvider,
        domainResolverComponent,
        cryptComponent,
        captchaFeatureProvider,
    )

    companion object {
        // The constructor is private, so builder is the only way to get a factory, and @JvmStatic
        // lets Java call it as AppComponentFactory.builder().
        @JvmStatic
        fun builder(): AppComponent.Factory = AppComponentFactory()
    }
}
