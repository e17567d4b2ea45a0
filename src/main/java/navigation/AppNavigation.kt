package navigation

import router.Router

/**
 * The app-wide router that screens outside a tab navigate with.
 */
class AppNavigation(val router: Router)
