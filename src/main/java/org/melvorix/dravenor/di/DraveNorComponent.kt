package org.melvorix.dravenor.di

import historyfilter.TimeFilterRepository
import historyrepository.BetHistoryRepository
import org.melvorix.dravenor.core.data.DraveNorFilterDataSource
import org.melvorix.dravenor.core.data.DraveNorFilterRepositoryImpl
import org.melvorix.dravenor.history.domain.usecases.GetHistoryScenario
import org.melvorix.dravenor.history.domain.usecases.SetTimeFilterUseCase
import org.melvorix.dravenor.history.domain.usecases.UpdateStatusFilterUseCase

/**
 * The bet history's graph, kept by hand: one filter state and one time range for the app, the
 * filter use cases and the filtered history read from the back end through [betHistoryRepository].
 */
class DraveNorComponent(private val betHistoryRepository: () -> BetHistoryRepository) {
    private val filterRepository by lazy { DraveNorFilterRepositoryImpl(DraveNorFilterDataSource()) }
    private val timeFilterRepository by lazy { TimeFilterRepository() }

    fun filterRepository() = filterRepository
    fun updateStatusFilterUseCase() = UpdateStatusFilterUseCase(filterRepository)
    fun setTimeFilterUseCase() = SetTimeFilterUseCase(timeFilterRepository)
    fun getHistoryScenario() = GetHistoryScenario(filterRepository, timeFilterRepository, betHistoryRepository())
}
