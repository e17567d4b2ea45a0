package org.melvorix.client1.features.main

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import router.Router

/**
 * Drives the main activity's navigation: on its first start it makes the main screen the root of
 * the activity's router, then opens the screen that the activity's intent (a launcher shortcut,
 * a push, a widget or a link) names; the system back goes back through the router.
 */
class MainViewModel(
    private val localRouter: Router,
    private val deepLinkDelegate: DeepLinkDelegate,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Called when the activity is created with [intent]; a recreated activity keeps its screens. */
    fun onCreate(intent: Intent) {
        if (savedStateHandle.get<Boolean>(KEY_MAIN_SCREEN_OPENED) != true) {
            savedStateHandle[KEY_MAIN_SCREEN_OPENED] = true
            localRouter.newRootScreen(MainScreen())
        }
        onNewIntent(intent)
    }

    /** Opens the screen that [intent] names; false when it names none that can be opened. */
    fun onNewIntent(intent: Intent): Boolean = deepLinkDelegate.open(deepLinkDelegate.screenOf(intent))

    /** The system back: closes the current screen, or the activity on the main screen. */
    fun onBackPressed() = localRouter.exit()

    private companion object {
        const val KEY_MAIN_SCREEN_OPENED = "main_screen_opened"
    }
}
