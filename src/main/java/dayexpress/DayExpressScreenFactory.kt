package dayexpress

import org.melvorix.feature.dayexpress.impl.presentation.DayExpressScreen
import router.AppScreen

/** The app's day express screen factory, handed to the main activity's graph (MainComponentFactory): a link to the day's expresses opens its screen. */
class DayExpressScreenFactory {
    fun dayExpressScreen(): AppScreen = DayExpressScreen()
}
