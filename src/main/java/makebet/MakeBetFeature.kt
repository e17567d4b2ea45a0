package makebet

import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CoefStateUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCoefViewUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponUseCaseImpl
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateResultCoefUseCase
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.GetTaxModelScenario

/** The make-bet feature: the steps that price the coupon, check its coefficient, preview the tax and place a bet on it. */
interface MakeBetFeature {
    fun updateCouponUseCase(): UpdateCouponUseCaseImpl

    fun coefStateUseCase(): CoefStateUseCase

    fun createBetDataModelScenario(): CreateBetDataModelScenario

    fun makeSimpleBetUseCase(): MakeSimpleBetUseCase

    fun updateResultCoefUseCase(): UpdateResultCoefUseCase

    fun updateCoefViewUseCase(): UpdateCoefViewUseCase

    fun getTaxModelScenario(): GetTaxModelScenario
}
