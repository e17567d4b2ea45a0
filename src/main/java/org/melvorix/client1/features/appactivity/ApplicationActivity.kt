package org.melvorix.client1.features.appactivity

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.github.terrakok.cicerone.androidx.AppNavigator
import components.CancelAutoBetUseCase
import darktheme.DarkThemeProvider
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.app_update.impl.presentation.whats_new.AppUpdateWhatsNewDialog
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.main.MainComponent
import org.melvorix.client1.features.main.MainViewModel
import org.welvavan.app.ApplicationLoader

/**
 * The launcher activity: it draws the theme in force, and the app-wide router's screens go into
 * its container while it is resumed. Its main component's view model opens the main screen and
 * the screen that the starting intent names; a tab of the bottom bar that a feature asks for (the
 * day express's "open coupon") opens there too. Its first start starts the app's services and, after an
 * update, shows what the new build brings. It is recreated when the theme changes.
 */
class ApplicationActivity : FragmentActivity() {

    private val navigator by lazy { AppNavigator(this, R.id.container) }
    private val cicerone get() = (application as ApplicationLoader).themeSubject
    private val navigatorHolder get() = cicerone.getNavigatorHolder()

    /** The activity's graph, built for the router whose screens it shows. */
    val mainComponent: MainComponent by lazy {
        val appComponent = (application as ApplicationLoader).applicationComponent as AppComponentImpl
        appComponent.mainGraph.componentFactory.createComponent(cicerone.router)
    }

    private val viewModel: MainViewModel by viewModels {
        viewModelFactory { initializer { mainComponent.mainViewModel(createSavedStateHandle()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(if ((application as DarkThemeProvider).isDarkTheme()) R.style.Theme_App_Dark else R.style.Theme_App_Light)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application)
        // A recreated activity has a saved state: the services already run.
        if (savedInstanceState == null) (application as CancelAutoBetUseCase).startAppServices()
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }
        viewModel.onCreate(intent)
        val appComponent = (application as ApplicationLoader).applicationComponent as AppComponentImpl
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appComponent.mainGraph.componentFactory.navBarRouter.openedScreens()
                    .collect { cicerone.router.navigateTo(appComponent.navigatorGraph.localCiceroneHolder.rootScreen(it)) }
            }
        }
        if (savedInstanceState == null) AppUpdateWhatsNewDialog.showAfterUpdate(this, supportFragmentManager)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.onNewIntent(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
