package universalstream

import gamemodel.CyberGameDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.melvorix.cyber.game.universal.impl.domain.CyberUniversalRepository
import universalstatistic.UniversalStatisticModel

/**
 * Each loaded cyber game with its discipline statistic, as the repository streams them; a load that
 * found no game (the screen shows it as not live) has nothing to show and is left out.
 */
class GetCyberUniversalStreamUseCase(private val repository: CyberUniversalRepository) {
    operator fun invoke(): Flow<Pair<CyberGameDetailsModel, UniversalStatisticModel>> =
        repository.observeGameModel().filter { it.details.found }.map { it.details to it.statistic }
}
