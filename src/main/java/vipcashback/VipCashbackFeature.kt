package vipcashback

import com.github.terrakok.cicerone.Screen
import org.melvorix.client1.features.main.MainScreen
import org.melvorix.vip_cashback.api.presentation.model.VipCashbackScreenParams

/** The VIP cashback feature: its screen is the main (popular) page, which shows the casino's offers. */
class VipCashbackFeature {
    private val factory = VipCashbackScreenFactory()

    fun vipCashbackScreenFactory(): VipCashbackScreenFactory = factory

    /** Makes the VIP cashback screen. */
    class VipCashbackScreenFactory {
        fun vipCashbackScreen(params: VipCashbackScreenParams): Screen = MainScreen()
    }
}
