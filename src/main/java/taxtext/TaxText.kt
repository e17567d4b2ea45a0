package taxtext

import formatters.MoneyFormatter
import org.example.client.R
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import resources.ResourceManager
import taxmodels.CalculatedTaxModel

/** The hyper bonus line: the bonus added to the possible win. */
fun getHyperBonusText(taxModel: CalculatedTaxModel, currencySymbol: String, resourceManager: ResourceManager): String =
    resourceManager.getString(R.string.simple_bet_hyper_bonus, MoneyFormatter.formatWithCurrency(taxModel.hyperBonus.value, currencySymbol))

/** The tax line: the tax taken at its percent from the payout. */
fun getTaxText(taxModel: GetTaxModel, currencySymbol: String): String =
    "${MoneyFormatter.formatWithCurrency(taxModel.tax, currencySymbol)} (${MoneyFormatter.formatPlain(taxModel.taxPercent)}%)"
