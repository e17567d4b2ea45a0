package org.melvorix.client1.providers

import aggregatorgame.AggregatorGameScreenFactory
import authenticatorfeature.AuthenticatorFeature
import authscreen.AuthScreenFactory
import bonusgames.BonusGamesFeature
import com.github.terrakok.cicerone.Screen
import gamenotification.GameNotificationScreenFactory
import gamessection.GamesSectionScreensFactory
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.impl.core.navigation.AggregatorHostScreens
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenFactoryImpl
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostScreen
import promotions.PromotionsNewsScreenFactory
import router.AppScreensProvider
import router.Router
import rules.RulesFeature
import securityscreens.EmailScreenFactory
import securityscreens.PhoneScreenFactory
import settings.SettingsScreenFactory
import supportmenu.SupportMenuScreenFactory
import testsection.TestSectionScreenFactory
import vipcashback.VipCashbackFeature
import wallets.WalletsScreenFactory
import webrules.WebRulesFeature

/** The app's screens provider, bound to [AppScreensProvider]: the screen factory of the first commit. */
typealias AppScreensProviderImpl = AppScreenFactory

/**
 * The app's one screens provider, for the app-wide [router]: each feature's screen factory, and the casino's host screens;
 * pages of the back end are resolved against [baseUrl].
 */
fun appScreensProvider(router: Router, baseUrl: () -> String): AppScreensProviderImpl {
    val settings = SettingsScreenFactory()
    return AppScreenFactory(
        AggregatorScreenFactoryImpl(), GamesSectionScreensFactory(), AuthenticatorFeature(settings), WebRulesFeature(baseUrl),
        app.casino.screens.GameScreenFactory, AggregatorGameScreenFactory(), AuthScreenFactory(router), RulesFeature(),
        VipCashbackFeature(), TestSectionScreenFactory(settings), settings, WalletsScreenFactory(), PhoneScreenFactory(settings),
        EmailScreenFactory(settings), PromotionsNewsScreenFactory(), SupportMenuScreenFactory(), BonusGamesFeature(),
        GameNotificationScreenFactory(), AggregatorHostScreens(router),
    )
}

/** The casino's host screen on [aggregatorTab]; the host opens its pages itself, so [replace] changes nothing. */
internal fun AggregatorScreenFactory.aggregatorScreen(replace: Boolean, aggregatorTab: AggregatorTab): Screen =
    AggregatorHostScreen(aggregatorTab)
