/*
 * Keeps the bet slip state in a state flow that gives each new collector the latest state,
 * starting from Empty.
 */
package betting

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import models.BetSlipState

class ZipStateHolder {

    private val state = MutableStateFlow<BetSlipState>(BetSlipState.Empty)

    fun observeState(): Flow<BetSlipState> = state

    fun setState(state: BetSlipState) {
        this.state.value = state
    }

    /**
     * Only the Values state yields data, while Empty and Loading both give an empty list.
     */
    fun getValues(): List<Long> =
        when (val current = state.value) {
            is BetSlipState.Values -> current.values
            BetSlipState.Empty,
            is BetSlipState.Loading -> emptyList()
        }
}
