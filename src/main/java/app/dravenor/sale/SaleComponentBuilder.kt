/*
 * Builds a sale-confirm Dagger component from the held ResourceManager plus the history item and
 * sale sum given on each call.
 */
package app.dravenor.sale

import di.ComponentFactory
import org.melvorix.dravenor.domain.model.HistoryItemModel
import resources.ResourceManager

class SaleComponentBuilder(
    private val resourceManager: ResourceManager,
) : ComponentFactory {

    fun buildSaleComponent(historyItem: HistoryItemModel, saleSum: Double) = DaggerSaleConfirmComponent.factory()
        .create(resourceManager, historyItem, saleSum)
}
