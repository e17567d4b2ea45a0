package mainmenu

/** The app's main menu screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class MainMenuScreenFactory
