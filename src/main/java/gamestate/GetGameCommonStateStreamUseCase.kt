package gamestate

import gamemodel.CyberGameStateModel
import kotlinx.coroutines.flow.Flow

/** The cyber game screen's game state: the current one, then each change. */
class GetGameCommonStateStreamUseCase(private val localDataSource: CyberGameStateLocalDataSource) {
    operator fun invoke(): Flow<CyberGameStateModel> = localDataSource.getState()
}
