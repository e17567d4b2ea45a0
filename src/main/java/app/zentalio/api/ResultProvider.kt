package app.zentalio.api

import v4.RalriLixScreen

/**
 * Single-method source of the RalriLixScreen value for consumers of this API.
 */
interface ResultProvider  {
    fun ralriLixScreen(): RalriLixScreen
}
