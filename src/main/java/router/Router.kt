package router

/**
 * The app's router: screens are opened, replaced and closed through Cicerone's commands.
 */
open class Router : com.github.terrakok.cicerone.Router()
