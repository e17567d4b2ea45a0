package org.melvorix.core.domain.usecases.bonus

import org.melvorix.core.data.data_source.CoreDataSource
import org.melvorix.games_section.api.models.GameBonus

/** The bonus the game is played with; [GameBonus.empty] when it is played for money. */
class GetBonusUseCase(private val coreDataSource: CoreDataSource) {
    operator fun invoke(): GameBonus = coreDataSource.getLuckyWheelBonus()
}
