package gameusecases

import gamemodels.ZoneConfig
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Which sports have an animated zone. */
class ZoneConfigUseCase(private val repository: GameScreenRepository) {
    suspend fun get(): ZoneConfig = repository.zoneConfig()
}
