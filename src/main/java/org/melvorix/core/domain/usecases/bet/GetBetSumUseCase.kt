package org.melvorix.core.domain.usecases.bet

import org.melvorix.core.data.data_source.CoreDataSource

/** The stake chosen for the next round of a game. */
class GetBetSumUseCase(private val coreDataSource: CoreDataSource) {
    operator fun invoke(): Double = coreDataSource.getCurrentBet()
}
