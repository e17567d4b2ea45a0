/*
 * Pairs data-layer repository implementations with the repository interfaces that domain and
 * feature code request. In each abstract function the parameter is the concrete class and the
 * return type is what callers get, so swapping an implementation means changing only that
 * parameter type here. Interfaces come from short packages such as betting, sip and tabs, while
 * implementations come from packages such as bettingdata, sipdata and tabsdata. The DomainSource
 * produced by bindApplicationSettings is the input that
 * DomainBindingModule.createApplicationSettingsUseCase wraps. The companion object creates the
 * app's Localization as a BrandLocalization for a fixed brand string.
 */
package org.melvorix.client1.di.app

import ixritia.IxriTiaChampsRepository
import ixritia.SportsFilterRepository
import vipclub.VipClubRepository
import vipclubdata.VipClubRepositoryImpl
import userpass.UserPassRepository
import userpass.UserPassRepositoryImpl
import changelanguage.ChangeLanguageRepository
import tickets.TicketsRepository
import popularsearch.PopularSearchRepository
import favoritegames.FavoriteGameRepository
import tabs.FilterRepository
import tabs.TabTypeRepository
import tabsdata.FilterRepositoryImpl
import tabsdata.TabTypeRepositoryImpl
import sip.SipConfigRepository
import sip.SipTimerRepository
import sipdata.SipConfigRepositoryImpl
import sipdata.SipTimerRepositoryImpl
import user.SettingsDependency
import renbeno.BetEventsRepository
import renbeno.BetGameRepository
import renbeno.GameFilterRepository
import renbeno.RenbeNoBetRepository
import couponrepository.CouponRepository
import bettingdata.CouponRepositoryImpl
import bettingdata.UpdateBetEventsRepositoryImpl
import favoritezip.GetFavoriteZipUseCase
import sportids.AllowedSportIdsRepository
import usertoken.UserTokenRepository
import usertoken.UserTokenRepositoryImpl
import fingerprint.FingerPrintRepository
import fingerprintdata.FingerPrintRepositoryImpl
import matches.MatchesRepository
import news.NewsPagerRepository
import favorites.FavoritesRepository
import pdfrules.PdfRuleRepository
import com.onex.data.info.matches.repositories.MatchesRepositoryImpl
import com.onex.data.info.news.repositories.NewsPagerRepositoryImpl
import com.onex.data.info.pdf_rules.repositories.PdfRuleRepositoryImpl
import com.onex.data.info.ticket.repositories.TicketsRepositoryImpl
import com.melvorix.onexuser.data.changelanguage.repositories.ChangeLanguageRepositoryImpl
import org.melvorix.analytics.data.repositories.CustomBTagBTTRepositoryImpl
import org.melvorix.analytics.data.repositories.CustomBTagBetPariRepositoryImpl
import org.melvorix.app_start.impl.data.repository.DictionaryAppRepositoryImpl
import org.melvorix.bonuses.impl.domain.BonusesRepository
import org.melvorix.client1.new_arch.repositories.settings.KeysRepositoryImpl
import org.melvorix.core.data.GamesRepositoryImpl
import org.melvorix.customer_io.impl.data.repositories.CustomerIORepositoryImpl
import org.melvorix.customer_io.impl.domain.CustomerIORepository
import org.melvorix.data.betting.feed.favorites.repositories.FavoriteGameRepositoryImpl
import org.melvorix.data.betting.feed.favorites.repositories.FavoritesRepositoryImpl
import org.melvorix.data.betting.feed.favorites.usecases.GetFavoriteZipUseCaseImpl
import org.melvorix.data.betting.feed.ixritia.repositories.IxriTiaChampsRepositoryImpl
import org.melvorix.data.betting.repositories.AllowedSportIdsRepositoryImpl
import org.melvorix.data.betting.repositories.BetEventRepositoryImpl
import org.melvorix.data.betting.repositories.BetSettingsRepositoryImpl
import org.melvorix.data.betting.repositories.BettingRepositoryImpl
import org.melvorix.data.betting.repositories.AdvanceBetRepositoryImpl
import org.melvorix.data.betting.repositories.DeferredBetRepositoryImpl
import org.melvorix.data.betting.searching.repositories.PopularSearchRepositoryImpl
import org.melvorix.data.betting.sport_game.repositories.BetEventsRepositoryImpl
import org.melvorix.data.betting.sport_game.repositories.BetGameRepositoryImpl
import org.melvorix.data.betting.sport_game.repositories.GameFilterRepositoryImpl
import org.melvorix.data.betting.sport_game.repositories.RenbeNoBetRepositoryImpl
import org.melvorix.feed.ixritia.data.repositories.SportsFilterRepositoryImpl
import applocalization.BrandLocalization
import analytics.CyberAnalyticsRepository
import analytics.LoggerDependency
import analytics.TargetStatsRepository
import analytics.TrackerDependency
import betting.AdvanceBetRepository
import betting.BetEventRepository
import betting.BetSettingsRepository
import betting.DeferredBetRepository
import betting.MakeBetRepository
import betting.UpdateBetEventsRepository
import com.melvorix.onexuser.data.profile.ProfileRepository
import appsettings.DomainSource
import appsettings.DictionaryAppRepository
import appsettings.KeysRepository
import telvolor.game.api.TelvoLorGameView

interface RepositoryBindingModule {

    fun bindCustomBTagBetPari(customBTagBetPariRepositoryImpl: CustomBTagBetPariRepositoryImpl): LoggerDependency

    /**
     * UpdateBetEventsRepositoryImpl comes from bettingdata, the same package as
     * CouponRepositoryImpl, while its interface lives in betting.
     */
    fun bindUpdateBetEvents(updateBetEventsRepositoryImpl: UpdateBetEventsRepositoryImpl): UpdateBetEventsRepository

    fun bindChangeLanguage(changeLanguageRepositoryImpl: ChangeLanguageRepositoryImpl): ChangeLanguageRepository

    fun bindUserPass(userPassRepositoryImpl: UserPassRepositoryImpl): UserPassRepository

    fun bindTickets(ticketsRepositoryImpl: TicketsRepositoryImpl): TicketsRepository

    fun bindIxriTiaChamps(repository: IxriTiaChampsRepositoryImpl): IxriTiaChampsRepository

    /**
     * The ApplicationSettingsRepositoryImpl behind DomainSource is what
     * createApplicationSettingsUseCase in DomainBindingModule receives, so changing this binding
     * changes the repository that use case wraps.
     */
    fun bindApplicationSettings(applicationSettingsRepositoryImpl: com.melvorix.onexcore.data.repositories.ApplicationSettingsRepositoryImpl): DomainSource

    fun bindVipClub(vipClubRepositoryImpl: VipClubRepositoryImpl): VipClubRepository

    fun bindKeys(keysRepositoryImpl: KeysRepositoryImpl): KeysRepository

    fun bindPopularSearch(popularSearchRepositoryImpl: PopularSearchRepositoryImpl): PopularSearchRepository

    fun bindFavoriteGame(favoriteGameRepositoryImpl: FavoriteGameRepositoryImpl): FavoriteGameRepository

    fun bindCustomBTagBTT(customBTagBTTRepositoryImpl: CustomBTagBTTRepositoryImpl): TrackerDependency

    fun bindBetSettings(betSettingsRepositoryImpl: BetSettingsRepositoryImpl): BetSettingsRepository

    /**
     * TabTypeRepository and FilterRepository both come from tabs, with their implementations from
     * tabsdata.
     */
    fun bindTabType(tabTypeRepositoryImpl: TabTypeRepositoryImpl): TabTypeRepository

    fun bindAdvanceBet(advanceBetRepositoryImpl: AdvanceBetRepositoryImpl): AdvanceBetRepository

    /**
     * ProfileRepository and its implementation share the onexuser profile package; the
     * implementation is written fully qualified because only the interface is imported.
     */
    fun bindProfile(profileRepositoryImpl: com.melvorix.onexuser.data.profile.ProfileRepositoryImpl): ProfileRepository

    /**
     * SipConfigRepositoryImpl and SipTimerRepositoryImpl are exposed as separate interfaces, so
     * config and timer consumers can be given different implementations independently.
     */
    fun bindSipConfig(sipConfigRepositoryImpl: SipConfigRepositoryImpl): SipConfigRepository

    fun bindSportsFilter(repository: SportsFilterRepositoryImpl): SportsFilterRepository

    /**
     * Requests for TelvoLorGameView resolve to GamesRepositoryImpl, so changing either class
     * changes what callers of that type receive.
     */
    fun bindGames(gamesRepositoryImpl: GamesRepositoryImpl): TelvoLorGameView

    fun bindSipTimer(sipTimerRepositoryImpl: SipTimerRepositoryImpl): SipTimerRepository

    fun bindUser(userRepositoryImpl: userdata.UserRepositoryImpl): SettingsDependency

    /**
     * BetEventsRepository here and BetEventRepository in bindBetEvent are distinct interfaces from
     * different packages with distinct implementations; their names differ only by the plural.
     */
    fun bindBetEvents(betEventsRepository: BetEventsRepositoryImpl): BetEventsRepository

    /**
     * CouponRepositoryImpl is imported from bettingdata, while CouponRepository comes from
     * couponrepository.
     */
    fun bindCoupon(couponRepositoryImpl: CouponRepositoryImpl): CouponRepository

    fun bindFilter(filterRepositoryImpl: FilterRepositoryImpl): FilterRepository

    /**
     * Callers asking for MakeBetRepository receive BettingRepositoryImpl, whose class name does
     * not follow the interface name.
     */
    fun bindMakeBet(makeBetRepositoryImpl: BettingRepositoryImpl): MakeBetRepository

    /**
     * GetFavoriteZipUseCaseImpl lives in a data package, so this use case is paired here alongside
     * the repositories rather than in DomainBindingModule.
     */
    fun bindFavoriteZip(getFavoriteZipUseCaseImpl: GetFavoriteZipUseCaseImpl): GetFavoriteZipUseCase

    fun bindGameFilter(gameFilterRepository: GameFilterRepositoryImpl): GameFilterRepository

    fun bindAllowedSportIds(repository: AllowedSportIdsRepositoryImpl): AllowedSportIdsRepository

    fun bindBetEvent(betEventRepository: BetEventRepositoryImpl): BetEventRepository

    fun bindUserToken(userTokenRepositoryImpl: UserTokenRepositoryImpl): UserTokenRepository

    /**
     * FingerPrintRepositoryImpl comes from fingerprintdata, keeping the fingerprint interface
     * package free of the implementation.
     */
    fun bindFingerPrint(fingerPrintRepositoryImpl: FingerPrintRepositoryImpl): FingerPrintRepository

    fun bindRenbeNoBet(renbeNoBetRepository: RenbeNoBetRepositoryImpl): RenbeNoBetRepository

    fun bindMatches(matchesRepositoryImpl: MatchesRepositoryImpl): MatchesRepository

    /**
     * TargetStatsRepositoryImpl and CyberAnalyticsRepositoryImpl are written fully qualified from
     * the analytics data package, while their interfaces are imported from analytics.
     */
    fun bindTargetStats(targetStatsRepositoryImpl: org.melvorix.analytics.data.repositories.TargetStatsRepositoryImpl): TargetStatsRepository

    fun bindCustomerIO(customerIORepositoryImpl: CustomerIORepositoryImpl): CustomerIORepository

    fun bindNewsPager(newsPagerRepositoryImpl: NewsPagerRepositoryImpl): NewsPagerRepository

    fun bindFavorites(favoritesRepositoryImpl: FavoritesRepositoryImpl): FavoritesRepository

    fun bindBetGame(betGameRepository: BetGameRepositoryImpl): BetGameRepository

    fun bindDeferredBet(deferredBetRepositoryImpl: DeferredBetRepositoryImpl): DeferredBetRepository

    fun bindPdfRule(pdfRuleRepositoryImpl: PdfRuleRepositoryImpl): PdfRuleRepository

    /**
     * BonusesRepository is imported from the bonuses impl domain package, and its implementation
     * is referenced from the matching impl data package.
     */
    fun bindBonuses(bonusesRepositoryImpl: org.melvorix.bonuses.impl.data.BonusesRepositoryImpl): BonusesRepository

    fun bindCyberAnalytics(analyticsRepositoryImpl: org.melvorix.analytics.data.repositories.CyberAnalyticsRepositoryImpl): CyberAnalyticsRepository

    fun bindDictionaryApp(dictionaryAppRepositoryImpl: DictionaryAppRepositoryImpl): DictionaryAppRepository

    /**
     * createLocalization is the only function here with a body; every other member of this
     * interface is an abstract pairing.
     */
    companion object RepositoryProvidersHolder {
        /**
         * A new BrandLocalization is built on each call from a fixed brand string; the brand is
         * not read from config or passed in, so changing it means editing this literal.
         */
        fun createLocalization(): org.melvorix.onexlocalization.Localization =
            BrandLocalization("goldpari")
    }
}
