package aggregatornavigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel

/**
 * The casino's navigation: a screen or tab asked for is handed to the casino's host screen, which
 * opens it in its own container. What was asked before the host listens is kept for it.
 */
class AggregatorNavigator {
    private val commands = Channel<Command>(capacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Opens the casino screen [model]. */
    fun openAggregatorScreen(model: AggregatorScreenModel) {
        commands.trySend(Command.OpenScreen(model))
    }

    /** Switches to [tab]; [clearStack] closes the screens opened over the tabs first. */
    fun openTab(tab: AggregatorTab, clearStack: Boolean) {
        commands.trySend(Command.OpenTab(tab, clearStack))
    }

    /** Starts [game] in the host screen. */
    fun openGame(game: Game) {
        commands.trySend(Command.OpenGame(game))
    }

    /** Closes the game the host screen shows. */
    fun closeGame() {
        commands.trySend(Command.CloseGame)
    }

    /** Closes the screen the host shows over the casino's page. */
    fun back() {
        commands.trySend(Command.Back)
    }

    /** What the host screen is asked to open, each one handed over once. */
    fun commands(): Flow<Command> = commands.receiveAsFlow()

    /** A navigation asked of the host screen. */
    sealed interface Command {
        data class OpenScreen(val model: AggregatorScreenModel) : Command
        data class OpenTab(val tab: AggregatorTab, val clearStack: Boolean) : Command
        data class OpenGame(val game: Game) : Command
        data object CloseGame : Command
        data object Back : Command
    }
}
