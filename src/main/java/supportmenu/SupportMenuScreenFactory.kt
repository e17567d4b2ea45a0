package supportmenu

import com.github.terrakok.cicerone.Screen
import org.melvorix.callback.impl.presentation.main.CallbackScreen

/** The support menu: the call-back screen, where the user asks the support to call back. */
class SupportMenuScreenFactory {
    fun supportMenuScreen(showNavBar: Boolean): Screen = CallbackScreen()
}
