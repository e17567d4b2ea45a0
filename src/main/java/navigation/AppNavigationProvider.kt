/*
 * Hands out the AppNavigation whose router screens outside a tab navigate with.
 */
package navigation

interface AppNavigationProvider {
    fun getAppNavigation(): AppNavigation
}
