package root

import org.melvorix.client1.di.app.AppComponent

/**
 * The graph above the features: it reaches the application graph through its module.
 */
class RootComponent(val appComponent: AppComponent)
