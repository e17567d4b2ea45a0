package org.melvorix.client1.features.appactivity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.AppNavigator
import components.CancelAutoBetUseCase
import darktheme.DarkThemeProvider
import org.example.client.R
import org.welvavan.app.ApplicationLoader

/**
 * The launcher activity: it draws the theme in force, and the app-wide router's screens go into
 * its container while it is resumed. Its first start starts the app's services. It is recreated
 * when the theme changes.
 */
class ApplicationActivity : FragmentActivity() {

    private val navigator by lazy { AppNavigator(this, R.id.container) }
    private val navigatorHolder get() = (application as ApplicationLoader).themeSubject.getNavigatorHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(if ((application as DarkThemeProvider).isDarkTheme()) R.style.Theme_App_Dark else R.style.Theme_App_Light)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application)
        // A recreated activity has a saved state: the services already run.
        if (savedInstanceState == null) (application as CancelAutoBetUseCase).startAppServices()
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
