/*
 * Describes a component that its factory builds from seven collaborators and that then injects
 * them into a ReferralProgramLoadDataFragment.
 */
package app.referral.di

import referralnavigation.ReferralProgramNavigator
import referraldata.ConfigService
import lottie.LottieConfigurator
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.referral.impl.presentation.loaddata.ReferralProgramLoadDataFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver

interface ReferralProgramLoadDataComponent {

    fun inject(fragment: ReferralProgramLoadDataFragment)

    /**
     * A fun interface has exactly one abstract method, so a lambda taking the seven arguments can
     * stand in for the factory.
     */
    fun interface Factory {
        fun create(
            referralProgramNavigator: ReferralProgramNavigator,
            tokenRefresher: TokenRefresher,
            serviceGenerator: ServiceGenerator,
            connectionObserver: ConnectionObserver,
            errorHandler: ErrorHandler,
            lottieConfigurator: LottieConfigurator,
            referralProgramLocalDataSource: ConfigService
        ): ReferralProgramLoadDataComponent
    }
}
