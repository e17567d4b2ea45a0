package makebetcore

import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetTaxModelScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.MakeBetScenario

/** The make-bet core of the bet constructor: placing a constructor bet and the tax preview of a stake. */
interface MakeBetCoreFeature {
    fun makeBetScenario(): MakeBetScenario

    fun getTaxModelScenario(): GetTaxModelScenario
}
