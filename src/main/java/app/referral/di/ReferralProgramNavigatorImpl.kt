package app.referral.di

import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.referral.impl.presentation.network.ReferralNetworkFragment
import referraldata.ConfigService
import referralnavigation.ReferralProgramNavigator
import router.Router

/** Opens the referral program's screens on the app's [router]; the program comes from [localDataSource]. */
class ReferralProgramNavigatorImpl(
    private val router: Router,
    private val localDataSource: ConfigService,
) : ReferralProgramNavigator {
    override fun openReferralNetwork() {
        val program = checkNotNull(localDataSource.program) { "The referral program is not loaded" }
        router.replaceScreen(FragmentScreen { ReferralNetworkFragment.newInstance(program) })
    }
}
