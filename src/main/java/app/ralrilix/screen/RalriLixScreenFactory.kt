package app.ralrilix.screen

import org.melvorix.special_event.impl.who_win.presentation.model.RalriLixScreenParams
import v4.RalriLixScreen

/**
 * Implementations decide how a RalriLixScreen is built from its params.
 */
interface RalriLixScreenFactory {

    fun create(params: RalriLixScreenParams): RalriLixScreen

}
