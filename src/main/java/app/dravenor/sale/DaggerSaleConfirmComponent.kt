/*
 * Builds the sale confirm dialog's view model from a resource manager, the sold history item and
 * the sale sum. The companion's factory hands out a Factory whose create stores the three values
 * in a new component, and inject then passes them on.
 */
package app.dravenor.sale

import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.dialog.confirm.ConfirmSaleDialog
import org.melvorix.dravenor_champ.sale.presentation.dialog.confirm.ConfirmSaleViewModel
import resources.ResourceManager

/** The sale's confirm graph, kept by hand as Dagger would generate it: it gives the dialog its view model. */
class DaggerSaleConfirmComponent private constructor(
    private val resourceManager: ResourceManager,
    private val item: HistoryItemModel,
    private val saleSum: Double,
) : SaleConfirmComponent {

    override fun inject(fragment: ConfirmSaleDialog) {
        // Each inject call builds a fresh view model on the same item and sum, so two dialogs
        // injected from one component get separate view models.
        fragment.viewModel = ConfirmSaleViewModel(resourceManager, item, saleSum)
    }

    private class Factory : SaleConfirmComponent.Factory {
        override fun create(resourceManager: ResourceManager, item: HistoryItemModel, saleSum: Double): SaleConfirmComponent =
            DaggerSaleConfirmComponent(resourceManager, item, saleSum)
    }

    companion object {
        @JvmStatic
        fun factory(): SaleConfirmComponent.Factory = Factory()
    }
}
