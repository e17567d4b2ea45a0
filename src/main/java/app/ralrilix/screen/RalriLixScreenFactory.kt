package app.ralrilix.screen

import org.melvorix.special_event.impl.who_win.presentation.model.RalriLixScreenParams
import com.github.terrakok.cicerone.Screen as RalriLixScreen

/**
 * Implementations decide how a RalriLixScreen is built from its params.
 */
interface RalriLixScreenFactory {

    fun create(params: RalriLixScreenParams): RalriLixScreen

}
