package aggregatorshared

import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** The casino's favourites screen is made by the casino's screen factory. */
typealias FavoritesScreen = AggregatorScreenFactory

/** The casino's categories screen is made by the casino's screen factory. */
typealias CategoriesScreen = AggregatorScreenFactory

/** The winners' screen is made by the casino's screen factory. */
typealias WinnersScreen = AggregatorScreenFactory

/** The last-played games' screen is made by the casino's screen factory. */
typealias LastActionsScreen = AggregatorScreenFactory

/** The banners' screen is made by the casino's screen factory. */
typealias BannersScreen = AggregatorScreenFactory

/** The promo banner's screen is made by the casino's screen factory. */
typealias PromoBannerScreen = AggregatorScreenFactory

/** The promo pages are made by the casino's screen factory. */
typealias PromoScreenFactory = AggregatorScreenFactory

/** The screens the casino's router opens are made by the casino's screen factory. */
typealias RouterScreen = AggregatorScreenFactory

/** The promo's links open the casino's screens, made by its screen factory. */
typealias PromoRouter = AggregatorScreenFactory

/** The casino's game lists (favourites, recommended, by category, by id) come from its games repository. */
typealias AggregatorGamesProvider = favoritesdomain.FavoritesRepository

/** The user's favourite games as they change. */
typealias GetFavoriteGamesFlowUseCase = gamescenarios.GetFavoriteGamesFlowScenario

/** The casino's jackpot is the TV-Bet jackpot. */
typealias JackpotFeature = gb1.TvBetJackpotRepository

/** Finds the game that a link or a banner opens. */
typealias AggregatorGameHandler = gamescenarios.GetGameToOpenScenario

/** Whether the user is signed in, which the casino's screens follow. */
typealias AggregatorStateProvider = authorization.GetAuthorizationStateUseCase

/** Adds a game to the user's favourites or removes it. */
typealias FavoritesUpdater = org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario

/** The favourite games kept on this device, with each change of them. */
typealias AggregatorEventsProvider = favoritesdata.FavoritesLocalDataSource
