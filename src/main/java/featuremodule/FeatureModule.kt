package featuremodule

import org.melvorix.client1.di.app.AppComponent

/**
 * A module that takes the application graph when it is installed into it.
 */
interface FeatureModule {
    fun install(appComponent: AppComponent)
}
