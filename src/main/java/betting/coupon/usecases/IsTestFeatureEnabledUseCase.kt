/*
 * Yields true only when the debug settings enable promo and the remote config also reports
 * enabled.
 */
package betting.coupon.usecases

import app.settings2.DebugSettings
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import couponfeature.BooleanUseCase

class IsTestFeatureEnabledUseCase(
    private val testRepository: DebugSettings,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase
) : BooleanUseCase {

    /**
     * The && short-circuits, so remote config is never read while promo is disabled in debug
     * settings.
     */
    override operator fun invoke(): Boolean =
        testRepository.isPromoEnabled() && getRemoteConfigUseCase.invoke().isEnabled()
}
