/*
 * Computes the tax for a prospective bet from its stake and coefficient, in the currency of the
 * balance chosen for the MAKE_BET screen. It reads that screen balance, stores it back under the
 * same screen type, then calls the tax use case in DEFAULT mode with the current country id.
 */
package org.melvorix.bet_constructor.impl.makebet.domain.scenario

import balancescenarios.GetScreenBalanceByTypeScenario
import geo.GetCurrentCountryIdUseCase
import balanceusecases.AddScreenBalanceUseCase
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode
import org.melvorix.betting.core.tax.domain.usecase.GetTaxUseCase

class GetTaxModelScenario(
    private val getTaxUseCase: GetTaxUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val addScreenBalanceUseCase: AddScreenBalanceUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) {

    suspend operator fun invoke(summ: Double, coef: Double): GetTaxModel {
        val balance = getScreenBalanceByTypeScenario(
            screenBalanceType = BalanceScreenType.MAKE_BET
        )
        // Runs before the tax call, which depends on this same balance through its currencyId.
        addScreenBalanceUseCase(screenBalanceType = BalanceScreenType.MAKE_BET, balance)

        return getTaxUseCase(summ, coef, balance.currencyId, TaxMode.DEFAULT, getCurrentCountryIdUseCase.invoke())
    }

}
