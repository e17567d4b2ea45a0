package root

import featuremodule.FeatureModule
import org.melvorix.client1.di.app.AppComponent

/**
 * Hands the application graph to the root graph. It must be installed before the root graph is
 * built from it.
 */
class RootComponentModule : FeatureModule {
    lateinit var appComponent: AppComponent
        private set

    override fun install(appComponent: AppComponent) {
        this.appComponent = appComponent
    }
}
