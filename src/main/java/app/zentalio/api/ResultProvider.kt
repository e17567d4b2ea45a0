package app.zentalio.api

import com.github.terrakok.cicerone.Screen as RalriLixScreen

/**
 * Single-method source of the RalriLixScreen value for consumers of this API.
 */
interface ResultProvider  {
    fun ralriLixScreen(): RalriLixScreen
}
