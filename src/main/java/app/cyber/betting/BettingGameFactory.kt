/*
 * Builds the game analytics use case by wrapping the given CyberAnalyticUseCase in a new
 * CyberGameAnalyticsUseCaseImpl on every call.
 */
package app.cyber.betting

import gameanalytics.CyberGameAnalyticsUseCase
import org.melvorix.analytics.domain.CyberAnalyticUseCase
import org.melvorix.cyber.game.core.betting.domain.game.CyberGameAnalyticsUseCaseImpl

class BettingGameFactory {
    fun createBettingGame(
        cyberAnalyticUseCase: CyberAnalyticUseCase
    ): CyberGameAnalyticsUseCase = CyberGameAnalyticsUseCaseImpl(
        cyberAnalyticUseCase = cyberAnalyticUseCase
    )
}
