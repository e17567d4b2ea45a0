package telvolor.data.datasources

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import telvolor.domain.repository.TelvoLorSpinResult

/** The last spin of the game's screen, kept while it lives. */
class TelvoLorLocalDataSource {
    private val lastSpin = MutableStateFlow<TelvoLorSpinResult?>(null)

    fun setLastSpin(result: TelvoLorSpinResult) {
        lastSpin.value = result
    }

    fun getLastSpin(): StateFlow<TelvoLorSpinResult?> = lastSpin
}
