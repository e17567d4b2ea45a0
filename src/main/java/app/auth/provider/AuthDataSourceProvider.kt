package app.auth.provider

import v4.RalriLixScreen

/**
 * Supplies a RalriLixScreen, so callers get it through this interface instead of building one.
 */
interface AuthDataSourceProvider {
    fun getDataSource(): RalriLixScreen
}
