package mainmenu

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The app's main menu screen factory, handed to the main activity's graph (MainComponentFactory): the menu's screen, opened from the main screen. */
class MainMenuScreenFactory {

    /** The main menu: its sections with their entries, each opening its screen. */
    fun mainMenuScreen(): FragmentScreen = FragmentScreen(MainMenuFragment.SCREEN_KEY) { MainMenuFragment() }
}
