package taxitem

import org.example.client.R
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import resources.ResourceManager

/** Builds the tax line of a make-bet screen: the tax taken from the win and what is paid out, in [currency]. */
class TaxItemBuilder(private val resourceManager: ResourceManager) {
    fun build(tax: GetTaxModel, currency: String): String =
        resourceManager.getString(R.string.make_bet_tax, tax.tax.toString(), tax.taxPercent.toString(), tax.resultAmount.toString(), currency)
}
