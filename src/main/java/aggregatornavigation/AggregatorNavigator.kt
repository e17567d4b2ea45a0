package aggregatornavigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel

/**
 * The casino's navigation: a screen or tab asked for is handed to the casino's host screen, which
 * opens it in its own container. What was asked before the host listens is kept for it.
 */
class AggregatorNavigator {
    private val commands = MutableSharedFlow<Command>(replay = 1, extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Opens the casino screen [model]. */
    fun openAggregatorScreen(model: AggregatorScreenModel) {
        commands.tryEmit(Command.OpenScreen(model))
    }

    /** Switches to [tab]; [clearStack] closes the screens opened over the tabs first. */
    fun openTab(tab: AggregatorTab, clearStack: Boolean) {
        commands.tryEmit(Command.OpenTab(tab, clearStack))
    }

    /** Starts [game] in the host screen. */
    fun openGame(game: Game) {
        commands.tryEmit(Command.OpenGame(game))
    }

    /** Closes the game the host screen shows. */
    fun closeGame() {
        commands.tryEmit(Command.CloseGame)
    }

    /** Closes the screen the host shows over the casino's page. */
    fun back() {
        commands.tryEmit(Command.Back)
    }

    /** What the host screen is asked to open, the last one first. */
    fun commands(): Flow<Command> = commands.asSharedFlow()

    /** A navigation asked of the host screen. */
    sealed interface Command {
        data class OpenScreen(val model: AggregatorScreenModel) : Command
        data class OpenTab(val tab: AggregatorTab, val clearStack: Boolean) : Command
        data class OpenGame(val game: Game) : Command
        data object CloseGame : Command
        data object Back : Command
    }
}
