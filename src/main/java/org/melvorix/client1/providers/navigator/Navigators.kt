package org.melvorix.client1.providers.navigator

import aggregator.AggregatorScreenProvider
import android.content.Context
import android.content.Intent
import app.bets.navigation.BetScreenNavigator
import navigators.CouponNavigator
import navigators.RegistrationNavigator
import navigators.SettingsNavigator
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostScreen
import router.AppScreensProvider
import router.Router
import uiintents.IntentProviderApi

/** The payment block's navigator of the build is the implementation its binding names. */
typealias BlockPaymentNavigatorImpl = payment.BlockPaymentNavigator

/** Opens the settings screen of [screens] on [router]. */
class SettingsNavigatorImpl(private val router: Router, private val screens: AppScreensProvider) : SettingsNavigator {
    override fun openSettings() = router.navigateTo(screens.settingsScreen())
}

/** Opens the bet coupon on [router]. */
class CouponNavigatorImpl(private val router: Router, private val betScreenNavigator: BetScreenNavigator) : CouponNavigator {
    override fun openCoupon() = router.navigateTo(betScreenNavigator.getCouponScreen())
}

/** Starts the launcher activity anew in a fresh task, so every screen is made again. */
class RegistrationNavigatorImpl(private val context: Context, private val intentProvider: IntentProviderApi) : RegistrationNavigator {
    override fun restart() = context.startActivity(
        intentProvider.provideIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
    )
}

/** The casino's host screen, which opens the tab itself. */
class AggregatorScreenProviderImpl : AggregatorScreenProvider {
    override fun aggregatorScreen(tab: AggregatorTab) = AggregatorHostScreen(tab)
}
