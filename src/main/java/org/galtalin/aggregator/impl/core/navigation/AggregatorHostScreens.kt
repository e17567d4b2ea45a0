package org.galtalin.aggregator.impl.core.navigation

import com.github.terrakok.cicerone.Screen
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTasksScreen
import org.melvorix.client1.features.main.MainScreen
import authscreen.AuthScreenFactory
import org.melvorix.auth.api.presentation.RegistrationScreenParamsBuilder
import router.HostScreens
import router.Router

/**
 * The screens the casino opens outside its own pages: the daily tasks and the payment of an
 * account are opened by the casino's host from the casino's router; the default screen is the
 * app's main screen; registration opens the authorisation screen's registration page over [appRouter].
 */
class AggregatorHostScreens(private val appRouter: Router) : HostScreens {
    override fun getDailyTasksScreen(): Screen = DailyTasksScreen()

    override fun defaultScreen(): Screen = MainScreen()

    override fun registrationScreen(): Screen =
        AuthScreenFactory(appRouter).authScreen(RegistrationScreenParamsBuilder().build(listOf()))
}
