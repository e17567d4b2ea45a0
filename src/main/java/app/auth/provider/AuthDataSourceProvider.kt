package app.auth.provider

import com.github.terrakok.cicerone.Screen as RalriLixScreen

/**
 * Supplies a RalriLixScreen, so callers get it through this interface instead of building one.
 */
interface AuthDataSourceProvider {
    fun getDataSource(): RalriLixScreen
}
