/*
 * Dagger component contract: its Factory takes resources, a history item and a sale sum, and the
 * built component injects ConfirmSaleDialog.
 */
package app.dravenor.sale

import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.dialog.confirm.ConfirmSaleDialog
import resources.ResourceManager

interface SaleConfirmComponent {

    interface Factory {
        fun create(
            resourceManager: ResourceManager,
            item: HistoryItemModel,
            saleSum: Double
        ): SaleConfirmComponent
    }

    fun inject(fragment: ConfirmSaleDialog)
}
