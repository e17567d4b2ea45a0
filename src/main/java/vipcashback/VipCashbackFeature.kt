package vipcashback

import com.github.terrakok.cicerone.Screen
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostScreen
import org.melvorix.vip_cashback.api.presentation.model.VipCashbackScreenParams

/** The VIP cashback feature: its levels are shown on the user's casino page, which its screen opens. */
class VipCashbackFeature {
    private val factory = VipCashbackScreenFactory()

    fun vipCashbackScreenFactory(): VipCashbackScreenFactory = factory

    /** Makes the VIP cashback screen. */
    class VipCashbackScreenFactory {
        /** The casino's host on the user's casino page, whether or not it is asked from the casino. */
        fun vipCashbackScreen(params: VipCashbackScreenParams): Screen = AggregatorHostScreen(AggregatorTab.MyAggregator())
    }
}
