package taxcalculation

import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import taxmodels.CalculatedTaxModel
import taxmodels.TaxValue

/**
 * The back end's tax [taxModel] with the [hyperBonusSum] on top when [multiplier] gives one ([withHyperBonus]): the
 * payout after tax plus the bonus, the bonus itself, and the tax on the payout (no VAT in this back end's answer).
 */
fun calculateTaxModel(taxModel: GetTaxModel, hyperBonusSum: Double, multiplier: Double, withHyperBonus: Boolean): CalculatedTaxModel {
    val bonus = if (withHyperBonus && multiplier > 0.0) hyperBonusSum else 0.0
    return CalculatedTaxModel(
        resultAmount = taxModel.resultAmount + bonus,
        hyperBonus = TaxValue(bonus),
        vat = TaxValue(0.0),
        payoutTax = TaxValue(taxModel.tax),
    )
}
