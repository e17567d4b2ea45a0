/*
 * Gives the referral load-data fragment a view model factory built from seven stored inputs. The
 * companion's factory hands the interface's Factory a reference to the private constructor, and
 * each component built that way serves inject calls from its stored values.
 */
package app.referral.di

import com.melvorix.onexuser.domain.managers.TokenRefresher
import javax.inject.Provider
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.referral.impl.presentation.loaddata.ReferralProgramLoadDataFragment
import org.melvorix.referral.impl.presentation.loaddata.ReferralProgramLoadDataViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import referraldata.ConfigService
import referralnavigation.ReferralProgramNavigator

/** The referral load-data graph, kept by hand as a generated one would be: a new view model for each screen. */
class DaggerReferralProgramLoadDataComponent private constructor(
    private val referralProgramNavigator: ReferralProgramNavigator,
    private val tokenRefresher: TokenRefresher,
    private val serviceGenerator: ServiceGenerator,
    private val connectionObserver: ConnectionObserver,
    private val errorHandler: ErrorHandler,
    private val lottieConfigurator: LottieConfigurator,
    private val referralProgramLocalDataSource: ConfigService,
) : ReferralProgramLoadDataComponent {

    override fun inject(fragment: ReferralProgramLoadDataFragment) {
        // Each inject call makes a new factory and map, and the provider lambda makes a new view
        // model each time it runs. The arguments follow the view model's constructor order.
        fragment.viewModelFactory = ViewModelFactory(mapOf(ReferralProgramLoadDataViewModel::class.java to Provider {
            ReferralProgramLoadDataViewModel(
                referralProgramNavigator, tokenRefresher, serviceGenerator, connectionObserver,
                errorHandler, lottieConfigurator, referralProgramLocalDataSource,
            )
        }))
    }

    /**
     * The constructor reference is applied positionally, so the constructor's parameter order must
     * match what the Factory's create supplies.
     */
    companion object {
        /** The factory that builds referral load-data graphs. */
        @JvmStatic
        fun factory(): ReferralProgramLoadDataComponent.Factory =
            ReferralProgramLoadDataComponent.Factory(::DaggerReferralProgramLoadDataComponent)
    }
}
