/*
 * Implements AppScreensProvider by turning each navigation request into a Cicerone Screen or a
 * NavigationScreen. The screen is built by one of the injected feature factories or constructed
 * directly. Any HostScreens member not overridden here is forwarded to the hostScreens argument
 * through Kotlin class delegation. Most methods pass their arguments through unchanged. Others
 * first pack raw values into feature models such as RuleData, LuckyWheelBonus, AggregatorTab or
 * ConfirmSendEmailScreenParams, or fix extra flags to constants. The class keeps no state beyond
 * the injected factories, so calls may come in any order.
 */
package org.melvorix.client1.providers

import aggregatorgame.AggregatorGameScreenFactory
import router.AppScreensProvider
import router.HostScreens
import appscreens.NavigationScreen
import authenticatorfeature.AuthenticatorFeature
import authscreen.AuthScreenFactory
import bonusgames.BonusGamesFeature
import com.melvorix.onexuser.data.models.NeutralState
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.onexuser.presentation.NavigationEnum
import gamenotification.GameNotificationScreenFactory
import gamescreen.GameScreenGeneralFactory
import gamessection.GamesSectionScreensFactory
import infotitles.InfoTypeTitleMapper
import luckywheel.LuckyWheelBonusMapper
import org.melvorix.auth.api.presentation.LoginScreenParamsBuilder
import org.melvorix.auth.api.presentation.RegistrationScreenParamsBuilder
import org.melvorix.authenticator.api.navigation.AuthenticatorNavigationEnum
import org.melvorix.client1.features.appactivity.ActivityScreen
import org.melvorix.client1.features.appactivity.AppActivityScreen
import org.melvorix.core.data.BonusEnabledType
import org.melvorix.core.data.LuckyWheelBonus
import org.melvorix.core.data.LuckyWheelBonusType
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.info.api.models.InfoTypeModel
import org.melvorix.rules.api.presentation.models.RuleData
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.models.ConfirmSendEmailScreenParams
import org.melvorix.security.api.presentation.models.SendEmailIntention
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import org.melvorix.vip_cashback.api.presentation.model.VipCashbackScreenParams
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.api.navigation.GiftsChipType
import org.galtalin.aggregator.api.navigation.PromoTypeToOpen
import promotions.PromotionsNewsScreenFactory
import rules.RulesFeature
import securityscreens.EmailScreenFactory
import securityscreens.PhoneScreenFactory
import settings.SettingsScreenFactory
import supportmenu.SupportMenuScreenFactory
import testsection.TestSectionScreenFactory
import com.github.terrakok.cicerone.Screen as RalriLixScreen
import vipcashback.VipCashbackFeature
import wallets.WalletsScreenFactory
import webrules.WebRulesFeature

/**
 * The feature factories are held as public vals, while hostScreens is not stored as a property and
 * only backs the HostScreens delegation.
 */
class AppScreenFactory(
    val aggregatorScreenFactory: AggregatorScreenFactory,
    val gamesSectionScreensFactory: GamesSectionScreensFactory,
    val authenticatorFeature: AuthenticatorFeature,
    val webRulesFeature: WebRulesFeature,
    val gameScreenGeneralFactory: GameScreenGeneralFactory,
    val aggregatorGameScreenFactory: AggregatorGameScreenFactory,
    val authScreenFactory: AuthScreenFactory,
    val rulesFeature: RulesFeature,
    val vipCashbackFeature: VipCashbackFeature,
    val testSectionScreenFactory: TestSectionScreenFactory,
    val settingsScreenFactory: SettingsScreenFactory,
    val walletsScreenFactory: WalletsScreenFactory,
    val phoneScreenFactory: PhoneScreenFactory,
    val emailScreenFactory: EmailScreenFactory,
    val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    val supportMenuScreenFactory: SupportMenuScreenFactory,
    val bonusGamesFeature: BonusGamesFeature,
    val gameNotificationScreenFactory: GameNotificationScreenFactory,
    hostScreens: HostScreens,
) : AppScreensProvider, HostScreens by hostScreens {

    /**
     * Uses the same ruleScreen argument layout as ruleScreen below: the rule name comes from
     * INFO_CONTACT via getRulesName(318) and the title resource from InfoTypeTitleMapper. The slot
     * that ruleScreen fills with fromAggregator is fixed to false here, and the two booleans
     * around it are fixed as in that method.
     */
    override fun contactRulesScreen(showNavBar: Boolean): RalriLixScreen =
        rulesFeature.ruleScreenFactory().ruleScreen(RuleData(InfoTypeModel.INFO_CONTACT.getRulesName(318)), InfoTypeTitleMapper.titleRes(InfoTypeModel.INFO_CONTACT), true, showNavBar, false, false)

    override fun supportMenuScreen(showNavBar: Boolean): RalriLixScreen =
        supportMenuScreenFactory.supportMenuScreen(showNavBar)

    override fun gamesCategoryScreen(categoryId: Int): RalriLixScreen =
        gamesSectionScreensFactory.categoryScreen(categoryId = categoryId)

    override fun gameScreen(gameId: Long): RalriLixScreen =
        gamesSectionScreensFactory.gameScreen(gameId)

    override fun gamesListScreen(): RalriLixScreen =
        gamesSectionScreensFactory.gamesListScreen()

    override fun endpointWebScreen(titleResID: Int, endPoint: String): RalriLixScreen =
        webRulesFeature.webRulesScreenFactory().webRulesScreen(titleResID, endPoint)

    /**
     * All four values are forwarded in the same order; the three strings are positional, so
     * reordering them would still compile but pass the wrong names.
     */
    override fun tournamentScreen(
        fromGames: Boolean,
        tournamentTitle: String,
        tournamentBgName: String,
        tournamentPrizeName: String
    ): RalriLixScreen =
        gamesSectionScreensFactory.tournamentScreen(fromGames, tournamentTitle, tournamentBgName, tournamentPrizeName)

    override fun liveScreen(): RalriLixScreen =
        gamesSectionScreensFactory.liveScreen()

    override fun testSectionScreen(): RalriLixScreen =
        testSectionScreenFactory.testSectionScreen()

    /**
     * Uses rulesFeature.webScreenFactory(), a different factory from the one endpointWebScreen
     * uses, and passes url as given.
     */
    override fun webPageScreen(url: String): RalriLixScreen =
        rulesFeature.webScreenFactory().webScreen(url)

    /**
     * Rebuilds a LuckyWheelBonus from the raw values and maps it with
     * LuckyWheelBonusMapper.toGameBonus. gameId is used twice, as bannerId and as the bonus's
     * gameId, and count is stored as accountId. Example: gameId 5, bonusId 9 and count 3 give
     * bannerId 5 and a bonus with id 9, gameId 5 and accountId 3.
     */
    override fun luckyWheelBonusGameScreen(
        gameId: Long,
        bonusId: Long,
        bonusType: Int,
        bonusDescription: String,
        bonusEnabled: Int,
        count: Long
    ): RalriLixScreen =
        gamesSectionScreensFactory.luckyWheelBonusScreen(
            bannerId = gameId,
            bonus = LuckyWheelBonusMapper.toGameBonus(
                LuckyWheelBonus(
                    id = bonusId,
                    bonusType = LuckyWheelBonusType.fromValue(bonusType),
                    description = bonusDescription,
                    gameId = gameId,
                    enabledBonus = BonusEnabledType.fromValue(bonusEnabled),
                    accountId = count
                )
            ),
        )

    override fun bindPhoneScreen(type: Int): RalriLixScreen =
        phoneScreenFactory.bindPhoneScreen(BindPhoneNumberType.BindPhone(type))

    override fun promoTypeScreen(promoTypeId: Int): NavigationScreen =
        gamesSectionScreensFactory.promoTypeScreen(promoTypeId)

    override fun vipCashbackScreen(fromAggregator: Boolean): RalriLixScreen =
        vipCashbackFeature.vipCashbackScreenFactory().vipCashbackScreen(VipCashbackScreenParams(fromAggregator))

    override fun gameWithNameScreen(gameId: Long, gameName: String): RalriLixScreen =
        gamesSectionScreensFactory.namedGameScreen(gameId, gameName)

    override fun oneXGameScreen(
        gameId: Long,
        gameType: OneXGamesTypeCommon?,
        gameName: String
    ): RalriLixScreen =
        bonusGamesFeature.bonusGamesScreenFactory().bonusGameScreen(gameId, gameType, gameName)

    override fun walletScreen(): RalriLixScreen =
        walletsScreenFactory.walletsScreen()

    /**
     * Always opens settings with the factory's flag set to false; callers cannot change it through
     * this provider.
     */
    override fun settingsScreen(): RalriLixScreen =
        settingsScreenFactory.settingsScreen(false)

    override fun authenticatorMenuScreen(): RalriLixScreen =
        authenticatorFeature.authenticatorScreenFactory().authenticatorScreen(AuthenticatorNavigationEnum.MENU)

    /**
     * RuleData is built from ruleId, map and url. Of the four booleans passed to ruleScreen, only
     * showNavBar and fromAggregator come from the caller; the first is always true and the last
     * always false.
     */
    override fun ruleScreen(
        ruleId: String,
        map: Map<String, String>,
        url: String,
        titleResID: Int,
        showNavBar: Boolean,
        fromAggregator: Boolean
    ): RalriLixScreen =
        rulesFeature.ruleScreenFactory().ruleScreen(RuleData(ruleId, map, url), titleResID, true, showNavBar, fromAggregator, false)

    override fun gameTypeScreen(gameType: OneXGamesType): RalriLixScreen =
        gamesSectionScreensFactory.gameTypeScreen(gameType)

    override fun gamesSectionScreen(): NavigationScreen =
        gamesSectionScreensFactory.gamesSectionScreen()

    /**
     * Constructs the screen directly instead of going through an injected factory, so it needs no
     * dependency; activityScreen below does the same.
     */
    override fun appActivityScreen(): RalriLixScreen =
        AppActivityScreen()

    /**
     * Opens the aggregator without replacing the current screen, on the Promo tab with the Prizes
     * view and chip ALL. Example: promoPrizesScreen(2, 10) yields
     * AggregatorTab.Promo(PromoTypeToOpen.Prizes(ALL, 2, 10)).
     */
    override fun promoPrizesScreen(bonusesCount: Int, freeSpinsCount: Int): RalriLixScreen =
        aggregatorScreenFactory.aggregatorScreen(
            replace = false,
            aggregatorTab = AggregatorTab.Promo(PromoTypeToOpen.Prizes(GiftsChipType.ALL, bonusesCount, freeSpinsCount))
        )

    /**
     * Argument order changes on the way through: the factory takes gameId, constId, matchName,
     * sportId, isLive. sportId and constId are both Long, so swapping them would still compile.
     */
    override fun matchScreen(
        gameId: Long,
        sportId: Long,
        constId: Long,
        matchName: String,
        isLive: Boolean
    ): RalriLixScreen =
        gameNotificationScreenFactory.gameScreen(gameId, constId, matchName, sportId, isLive)

    /**
     * Builds default login params with a fresh LoginScreenParamsBuilder; loginScreen below
     * produces the same screen the same way.
     */
    override fun authScreen(): RalriLixScreen =
        authScreenFactory.authScreen(LoginScreenParamsBuilder().build())

    override fun sectionScreen(): RalriLixScreen =
        gamesSectionScreensFactory.sectionScreen()

    /**
     * Packs the registration details into SendEmailIntention.Registration, which is wrapped with
     * the token in ConfirmSendEmailScreenParams.Registration. The intention takes countryId after
     * bonusName rather than in parameter order. Its name strings are positional, so their order
     * must match that constructor.
     */
    override fun registrationEmailConfirmScreen(
        token: TemporaryToken,
        email: String,
        promoCode: String,
        registrationTypeId: Int,
        countryId: Long,
        countryName: String,
        currencyName: String,
        bonusName: String,
        countryCode: String
    ): RalriLixScreen =
        emailScreenFactory.confirmSendEmailScreen(
            ConfirmSendEmailScreenParams.Registration(
                SendEmailIntention.Registration(
                    email, promoCode, registrationTypeId, countryName, currencyName, bonusName, countryId, countryCode
                ),
                token
            )
        )

    override fun bonusesScreen(): RalriLixScreen =
        gamesSectionScreensFactory.bonusesScreen(GamesBonusSourceScreen.BONUSES)

    /**
     * Registration params are built from registrationTypeIds alone and shown through the same
     * authScreen entry point as login.
     */
    override fun registrationTypesScreen(index: Int, registrationTypeIds: List<Int>): RalriLixScreen =
        authScreenFactory.authScreen(RegistrationScreenParamsBuilder().build(registrationTypeIds))

    /**
     * Builds the same LuckyWheelBonus as luckyWheelBonusGameScreen, with count as accountId and
     * gameId reused as the bonus's gameId, and passes it as the bonus argument of namedGameScreen.
     * Any change to that mapping has to be made in both methods.
     */
    override fun gameBonusScreen(
        gameId: Long,
        gameName: String,
        bonusId: Long,
        bonusType: Int,
        bonusDescription: String,
        bonusEnabled: Int,
        count: Long
    ): NavigationScreen =
        gamesSectionScreensFactory.namedGameScreen(
            gameId, 
            gameName, 
            bonus = LuckyWheelBonusMapper.toGameBonus(LuckyWheelBonus(
            id = bonusId,
            bonusType = LuckyWheelBonusType.fromValue(bonusType),
            description = bonusDescription,
            gameId = gameId,
            enabledBonus = BonusEnabledType.fromValue(bonusEnabled),
            accountId = count
        )))

    /**
     * Opens the SMS-code check as an authenticator confirmation operation built from phone and
     * time; the operation carries only those two values.
     */
    override fun smsConfirmScreen(
        token: TemporaryToken,
        neutralState: NeutralState,
        phone: String,
        confirmType: Int,
        time: Int,
        twoFaHashCode: String,
        newPhone: String,
        isSecondStep: Boolean,
        countryId: Long,
        navigationEnum: NavigationEnum,
    ): RalriLixScreen =
        phoneScreenFactory.checkSmsCodeScreen(
            CheckSmsCodeOperation.Authenticator.AuthenticatorConfirmation(
                phone, time
            )
        )

    override fun favoritesScreen(): RalriLixScreen =
        gamesSectionScreensFactory.favoritesScreen()

    override fun lotteryScreen(
        lotteryId: Int,
        title: String
    ): RalriLixScreen = promotionsNewsScreenFactory.lotteryScreen(lotteryId, title)

    override fun popularGamesScreen(): RalriLixScreen =
        gamesSectionScreensFactory.popularGamesScreen()

    /**
     * Passes each caller value in order and inserts a fixed false between balanceId and
     * subcategoryId, a slot this interface does not expose.
     */
    override fun gameLauncherScreen(
        gameId: Long,
        providerId: Long,
        needTransfer: Boolean,
        productId: Long,
        noLoyalty: Boolean,
        balanceId: Long,
        subcategoryId: Int,
    ): RalriLixScreen =
        aggregatorGameScreenFactory.gameScreen(
            gameId, providerId, needTransfer, productId, noLoyalty, balanceId, false, subcategoryId
        )

    override fun loginScreen(): RalriLixScreen =
        authScreenFactory.authScreen(LoginScreenParamsBuilder().build())

    override fun gameInfoScreen(gameId: Long): RalriLixScreen =
        gamesSectionScreensFactory.gameInfoScreen(gameId)

    override fun activityScreen(showNavBar: Boolean): RalriLixScreen =
        ActivityScreen(showNavBar)

    override fun mainScreen(hideScreen: Boolean): RalriLixScreen {
        return authenticatorFeature.authenticatorScreenFactory().mainScreen(hideScreen)
    }
}
