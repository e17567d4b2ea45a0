package org.melvorix.dravenor.di

import app.dravenor.sale.SaleComponentBuilder
import historyfilter.TimeFilterRepository
import historyrepository.BetHistoryRepository
import org.melvorix.dravenor.core.data.DraveNorFilterDataSource
import org.melvorix.dravenor.core.data.DraveNorFilterRepositoryImpl
import org.melvorix.dravenor.history.domain.usecases.GetHistoryScenario
import org.melvorix.dravenor.history.domain.usecases.SetTimeFilterUseCase
import org.melvorix.dravenor.history.domain.usecases.UpdateStatusFilterUseCase
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor_champ.sale.presentation.SaleDataModel
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogViewModel
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager

/**
 * The bet history's graph, kept by hand: one filter state and one time range for the app, the
 * filter use cases, the filtered history read from the back end through [betHistoryRepository],
 * and the sale's confirm graph.
 */
class DraveNorComponent(
    private val resourceManager: ResourceManager,
    private val connectionObserver: () -> ConnectionObserver,
    private val betHistoryRepository: () -> BetHistoryRepository,
) {
    private val filterRepository by lazy { DraveNorFilterRepositoryImpl(DraveNorFilterDataSource()) }
    private val timeFilterRepository by lazy { TimeFilterRepository() }

    fun filterRepository() = filterRepository
    fun updateStatusFilterUseCase() = UpdateStatusFilterUseCase(filterRepository)
    fun setTimeFilterUseCase() = SetTimeFilterUseCase(timeFilterRepository)
    fun betHistoryRepository() = betHistoryRepository.invoke()
    fun saleComponentBuilder() = SaleComponentBuilder(resourceManager)

    /** The sale dialog's view model for [item] at the sale price [saleData]. */
    fun saleDialogViewModel(item: HistoryItemModel, autoSale: Boolean, saleData: SaleDataModel) =
        SaleDialogViewModel(resourceManager, item, autoSale, saleData, saleData.currentSaleSum, connectionObserver())
    fun getHistoryScenario() = GetHistoryScenario(filterRepository, timeFilterRepository, betHistoryRepository())
}
