/*
 * Turns an incoming Android Intent into the AppScreens destination to open, either from a launcher
 * shortcut action or from the extras the Intent carries. getShortcutScreen maps only the action
 * string and never changes the Intent. getScreenFromIntent checks the extras in a fixed priority
 * order and passes the OPEN_SCREEN case to getScreenByType, which reads the extras for that screen
 * type with help from sportAndChampIds and getParamUrl. Many branches remove the extras they
 * consume, so reading the same Intent again no longer matches that branch. An ACTIVITY_RECREATED
 * flag makes several screen types ignore their id extras.
 */
package org.melvorix.client1.features.main

import android.content.Intent
import com.melvorix.onexuser.data.user.model.ScreenType
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.client1.features.appactivity.AppScreens
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.feed.domain.models.IxriTiaScreenType
import org.melvorix.games_section.api.models.OneXGamesPromoType
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.api.navigation.GiftsChipType
import org.galtalin.aggregator.api.navigation.PromoTypeToOpen

/**
 * Returns the same Intent through also, so it can be chained. Nothing happens when there are no
 * extras or no "profile" key.
 */
fun Intent.removeProfileExtra() = also {
    if (extras?.containsKey("profile") == true) {
        removeExtra("profile")
    }
}

/**
 * Recomputed on every access and reads only the action. Any action not listed, including a null
 * action, yields AppScreens.None, so the result is never null.
 */
val Intent.getShortcutScreen: AppScreens
    get() {
        return when (action) {
            ShortcutType.LINE_SHORTCUT.actionId -> {
                AppScreens.ShortcutIxriTia(IxriTiaScreenType.LINE_GROUP)
            }
            ShortcutType.LIVE_SHORTCUT.actionId -> {
                AppScreens.ShortcutIxriTia(IxriTiaScreenType.LIVE_GROUP)
            }
            ShortcutType.ONE_X_GAMES_SHORTCUT.actionId -> {
                AppScreens.OneXGamesShortcut
            }
            ShortcutType.HISTORY_SHORTCUT.actionId -> {
                AppScreens.History
            }
            ShortcutType.CYBER_SPORT_SHORTCUT.actionId -> {
                // Opens the cyber section on the CyberGamesPage.Real page with the second flag
                // false, the same argument order the CYBER branch below fills from CYBER_TYPE and
                // IS_EWC.
                AppScreens.Cyber(CyberGamesPage.Real.id, false)
            }
            else -> AppScreens.None
        }
    }

/**
 * A getter with side effects: most branches remove the extras they read, so a second access on the
 * same Intent can return a different screen. The order of the checks sets the priority. A game id
 * wins over mass mailing, which wins over a link start, and so on. The result is null only when
 * link_start_key is true and link_start_url is missing.
 */
val Intent.getScreenFromIntent: AppScreens?
    get() {
        // A missing or zero selected_game_id means no game, so control falls through to the other
        // checks.
        if (getLongExtra("selected_game_id", 0) != 0L) {
            val gameId = getLongExtra("selected_game_id", 0)
            // Each value is removed right after it is read, so the game is not opened again from
            // the same Intent.
            removeExtra("selected_game_id")
            // This block reads the lowercase "sportId" key. The later GameScreen branch reads
            // "SPORT_ID".
            val sportId = getLongExtra("sportId", 0)
            removeExtra("sportId")
            val subSportId = getLongExtra("subSportId", 0)
            removeExtra("subSportId")
            val isLive = getBooleanExtra("is_live", false)
            removeExtra("is_live")

            // A missing sub-game id defaults to 0.
            val subGameId = getLongExtra("selected_sub_game_id", 0)
            removeExtra("selected_sub_game_id")

            return if (gameId != 0L) {
                // The sub-sport id is passed only when the sport id is 40 and the sub-sport id is
                // non-zero. For example, sportId 40 with subSportId 7 gives 7, and sportId 1 with
                // subSportId 7 gives 0.
                AppScreens.OpenGame(
                    gameId,
                    subGameId,
                    sportId,
                    if (sportId == 40L && subSportId != 0L) subSportId else 0L,
                    isLive
                )
            } else {
                AppScreens.None
            }
        }

        // A null extra becomes an empty string, so only a non-empty key opens MassMailing. The key
        // is not removed here.
        val massMailingKey = getStringExtra("mass_mailing_key") ?: ""
        if (massMailingKey.isNotEmpty()) {
            return AppScreens.MassMailing
        }

        // The link extras are not removed. A true flag with no URL ends the chain with null
        // instead of trying the later checks.
        return if (getBooleanExtra("link_start_key", false)) {
            getStringExtra("link_start_url")?.let { url ->
                AppScreens.WebPage(url)
            }
        } else if (getBooleanExtra("SHOW_AUTHORIZATION", false)) {
            // Removing the flag before returning keeps the authorization screen from reopening
            // when the Intent is read again.
            removeExtra("SHOW_AUTHORIZATION")
            AppScreens.Authorization(false)
        } else if (getBooleanExtra("SHOW_SETTINGS", false)) {
            removeExtra("SHOW_SETTINGS")
            AppScreens.Settings
        } else if (getBooleanExtra("SHOW_POPULAR", false)) {
            removeExtra("SHOW_POPULAR")
            AppScreens.Popular()
        } else if (getBooleanExtra("SHOW_SUPPORT_CHAT", false)) {
            removeExtra("SHOW_SUPPORT_CHAT")
            AppScreens.SupportChat
        } else if (getBooleanExtra("limited_blocked_logon", false)) {
            removeExtra("limited_blocked_logon")
            AppScreens.Authorization(true)
        } else if (getLongExtra("selected_game_id", 0) != 0L) {
            // This branch builds GameScreen rather than OpenGame, takes the sport from SPORT_ID
            // and passes subSportId without the sport check used above.
            val sportId = getLongExtra("SPORT_ID", 0)
            removeExtra("SPORT_ID")
            val gameId = getLongExtra("selected_game_id", 0)
            removeExtra("selected_game_id")
            val subGameId = getLongExtra("selected_sub_game_id", 0)
            removeExtra("selected_sub_game_id")

            val subSportId = getLongExtra("subSportId", 0)
            removeExtra("subSportId")
            val isLive = getBooleanExtra("is_live", false)
            removeExtra("is_live")

            AppScreens.GameScreen(
                gameId = gameId,
                subGameId = subGameId,
                sportId = sportId,
                subSportId = subSportId,
                live = isLive,
            )
        } else if (getSerializableExtra("OPEN_SCREEN") != null) {
            // The unchecked cast throws ClassCastException if OPEN_SCREEN holds a Serializable
            // that is not a ScreenType.
            val item: ScreenType = getSerializableExtra("OPEN_SCREEN") as ScreenType
            removeExtra("OPEN_SCREEN")
            // The ScreenType is removed first, so the per-type extras are the only part of this
            // request left in the Intent.
            getScreenByType(item)
        } else if (getBooleanExtra("REQUEST_FAVORITES_WIDGET", false)) {
            // The favorites flags are not removed, so they keep matching on later reads.
            AppScreens.RequestFavoritesWidget
        } else if (getBooleanExtra("SHOW_FAVORITES", false)) {
            AppScreens.Favorites
        } else if (getBooleanExtra("OPEN_PAYMENT", false)) {
            removeExtra("OPEN_PAYMENT")
            // Opens PaySystems with its default arguments.
            AppScreens.PaySystems()
        } else {
            // No recognised extra was found.
            AppScreens.None
        }
    }

/**
 * Each set holds at most one id. An absent key or a value of 0 gives an empty set. For example,
 * SPORT_ID=5 with no CHAMP_ID yields ({5}, {}).
 */
private val Intent.sportAndChampIds: Pair<Set<Long>, Set<Long>>
    get() {
        val sports = if (hasExtra("SPORT_ID")) {
            // filterNot drops the 0 default, so a missing and an explicit zero id look the same.
            setOf(getLongExtra("SPORT_ID", 0L))
                .filterNot { it == 0L }
                .toSet()
        } else {
            emptySet()
        }
        val champs = if (hasExtra("CHAMP_ID")) {
            setOf(getLongExtra("CHAMP_ID", 0L))
                .filterNot { it == 0L }
                .toSet()
        } else {
            emptySet()
        }

        return sports to champs
    }

/**
 * Returns an empty string after recreation or when PARAM_URL is missing, and MY_ACCOUNT then falls
 * back to MyAccount.
 */
private fun Intent.getParamUrl(activityRecreated: Boolean): String =
    if (activityRecreated) "" else getStringExtra("PARAM_URL").orEmpty()

/**
 * Reads the extras for the given type. Apart from ACTIVITY_RECREATED in the MY_ACCOUNT branch, it
 * does not remove them. Types without a branch map to AppScreens.None.
 */
private fun Intent.getScreenByType(screenType: ScreenType) =
    when (screenType) {
        ScreenType.LOGIN -> {
            // A missing notification type becomes 0.
            val notificationType = getIntExtra(
                "AUTH_NOTIFICATION_TYPE",
                0
            )
            AppScreens.Login(notificationType)
        }
        ScreenType.REGISTRATION -> {
            AppScreens.Registration
        }
        ScreenType.POPULAR -> {
            AppScreens.Popular()
        }
        ScreenType.BONUSES -> {
            AppScreens.Bonuses
        }
        ScreenType.PERSONAL_DATA -> {
            AppScreens.PersonalData
        }
        ScreenType.SUPPORT -> {
            AppScreens.Support
        }
        ScreenType.LINE_GROUP -> {
            AppScreens.IxriTiaGroup(IxriTiaScreenType.LINE_GROUP)
        }
        ScreenType.LINE_SPORT,
        ScreenType.LINE_CHAMP -> {
            // LINE_SPORT and LINE_CHAMP build the same screen. Whether it narrows to a sport or a
            // championship depends only on which id extras are present, not on the type.
            val (sports, champs) = sportAndChampIds
            // CYBER_TYPE, subSportId and IS_CYBER default to 0, 0 and false when absent.
            val cyberType = getIntExtra("CYBER_TYPE", 0)
            val subSportId = getLongExtra("subSportId", 0)
            val isCyber = getBooleanExtra("IS_CYBER", false)

            AppScreens.IxriTiaSport(
                screenType = IxriTiaScreenType.LINE_GROUP,
                cyberType = cyberType,
                discipline = subSportId,
                sportIds = sports,
                champIds = champs,
                isCyber = isCyber
            )
        }
        ScreenType.LIVE_GROUP -> AppScreens.IxriTiaGroup(IxriTiaScreenType.LIVE_GROUP)
        // Mirrors the line branch above, differing only in LIVE_GROUP as the screen type.
        ScreenType.LIVE_SPORT,
        ScreenType.LIVE_CHAMP -> {
            val (sports, champs) = sportAndChampIds
            val cyberType = getIntExtra("CYBER_TYPE", 0)
            val subSportId = getLongExtra("subSportId", 0)
            val isCyber = getBooleanExtra("IS_CYBER", false)
            AppScreens.IxriTiaSport(
                screenType = IxriTiaScreenType.LIVE_GROUP,
                cyberType = cyberType,
                discipline = subSportId,
                sportIds = sports,
                champIds = champs,
                isCyber = isCyber
            )
        }
        ScreenType.LINE_GAME,
        ScreenType.LIVE_GAME -> {
            // Game screens opened this way always get subGameId 0, and live is derived from the
            // type, not from an extra.
            val gameId = getLongExtra("PARAM_ID", 0)
            val sportId = getLongExtra("SPORT_ID", 0)
            val subSportId = getLongExtra("subSportId", 0)
            val live = screenType == ScreenType.LIVE_GAME
            AppScreens.GameScreen(
                gameId = gameId,
                subGameId = 0L,
                sportId = sportId,
                subSportId = subSportId,
                live = live
            )
        }
        ScreenType.ALL_PROMOS -> AppScreens.PromoGroup()
        ScreenType.PROMO_GROUP -> {
            // The group id must be stored as an Int. getIntExtra returns the default 0 when the
            // extra holds another type.
            val groupId = getIntExtra("PARAM_ID", 0)
            AppScreens.PromoGroup(groupId)
        }
        // A missing title becomes an empty string and a missing id becomes 0.
        ScreenType.LOTTERY -> AppScreens.Lottery(getIntExtra("PARAM_ID", 0), getStringExtra("PARAM_TITLE").orEmpty())
        ScreenType.EXPRESS -> AppScreens.Express(openPopular = true)
        ScreenType.MY_ACCOUNT -> {
            // Only this branch removes ACTIVITY_RECREATED. The other branches read it and leave it
            // in place.
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            removeExtra("ACTIVITY_RECREATED")
            val paramUrl = getParamUrl(activityRecreated)
            if (paramUrl.isEmpty()) AppScreens.MyAccount else AppScreens.Popular(paramUrl)
        }
        ScreenType.GAMES_GROUP -> {
            // GAMES_GROUP reads PARAM_ID as a Long, unlike PROMO_GROUP.
            val groupId = getLongExtra("PARAM_ID", 0)
            val gameType = getStringExtra("PARAM_SCREEN_TYPE").orEmpty()

            // as? falls back to UNKNOWN when PARAM_TYPE is missing or holds another type.
            val gameGroupType =
                getSerializableExtra("PARAM_TYPE") as? OneXGamesPromoType ?: OneXGamesPromoType.UNKNOWN

            AppScreens.GamesGroup(groupId, gameGroupType, gameType)
        }
        ScreenType.AGGREGATOR_VIRTUAL -> AppScreens.AggregatorVirtual
        ScreenType.PAY_SYSTEM_REDIRECTION -> {
            // A missing URL becomes an empty string rather than null.
            val url = getStringExtra("PARAM_URL").orEmpty()
            AppScreens.PaySystemRedirection(url)
        }
        ScreenType.AGGREGATOR_GAME,
        ScreenType.AGGREGATOR_PROVIDER_GAMES,
        ScreenType.AGGREGATOR_CATEGORY,
        ScreenType.AGGREGATOR_CATEGORIES -> {
            // After recreation the id, partition and filters are replaced by their defaults, while
            // PARAM_TYPE is still read, so the tab opens without a preselected item.
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val partId = if (activityRecreated) {
                Long.MIN_VALUE
            } else {
                // Long.MIN_VALUE, not 0, is the missing-id value here, so an id of 0 from the
                // extra is kept.
                getLongExtra("PARAM_ID", Long.MIN_VALUE)
            }
            val partitionId = if (activityRecreated) {
                0L
            } else {
                getLongExtra("PARTITION_ID", 0L)
            }
            val filterIds = if (activityRecreated) {
                emptyList()
            } else {
                getLongArrayExtra("FILTER_IDS")?.toList().orEmpty()
            }
            val categoryType = getStringExtra("PARAM_TYPE").orEmpty()
            val categories =
                when (categoryType) {
                    "provider" -> {
                        val categoryItem =
                            if (partitionId == PartitionType.SLOTS.id || partitionId == PartitionType.LIVE_AGGREGATOR.id) {
                                AggregatorCategoryItemModel(
                                    categories = listOf(Long.MAX_VALUE),
                                    partitionId = partitionId,
                                    providers = listOf(partId)
                                )
                            } else {
                                AggregatorCategoryItemModel()
                            }
                        AggregatorTab.Categories(item = categoryItem)
                    }
                    "subcategory" -> {
                        // For a subcategory, PARAM_ID is used as the partition id and FILTER_IDS
                        // as the category list.
                        AggregatorTab.Categories(
                            item =
                            AggregatorCategoryItemModel(
                                partitionId = partId,
                                categories = filterIds,
                            ),
                        )
                    }
                    "game" -> {
                        // For a game link, PARAM_ID is the game, and after recreation that is
                        // Long.MIN_VALUE.
                        AggregatorTab.Categories(item = AggregatorCategoryItemModel(game = partId))
                    }
                    else -> AggregatorTab.Categories()
                }
            AppScreens.AggregatorScreen(categories)
        }
        ScreenType.AGGREGATOR_SINGLE_GAME -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            // After recreation the game id is 0. needTransfer is read either way.
            val gameId = if (activityRecreated) 0L else getLongExtra("PARAM_ID", 0L)
            val needTransfer = getBooleanExtra("needTransfer", false)
            AppScreens.AggregatorSingleGame(gameId, needTransfer)
        }
        ScreenType.AGGREGATOR_MY_AGGREGATOR,
        ScreenType.AGGREGATOR_VIP_CASHBACK -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val promoId = if (activityRecreated) {
                0L
            } else {
                getLongExtra("PARAM_ID", 0L)
            }
            val aggregatorType = getStringExtra("PARAM_TYPE").orEmpty()
            // "banner" preselects the promo from PARAM_ID, and "vipcashback" selects chip -10 and
            // ignores the promo id. Any other value, including a missing one, opens the default
            // MyAggregator tab.
            val aggregator = when (aggregatorType) {
                "banner" -> {
                    AggregatorTab.MyAggregator(selectedPromoId = promoId)
                }
                "vipcashback" -> {
                    AggregatorTab.MyAggregator(selectedChipId = -10L)
                }
                else -> {
                    AggregatorTab.MyAggregator()
                }
            }

            AppScreens.AggregatorScreen(aggregator)
        }
        ScreenType.AGGREGATOR_TOURNAMENT,
        ScreenType.AGGREGATOR_NATIVE_TOURNAMENT,
        ScreenType.AGGREGATOR_TOURNAMENTS -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            // The PARAM_ID value is held as promoType and used only for the "tournament" type
            // below.
            val promoType = if (activityRecreated) {
                0L
            } else {
                getLongExtra("PARAM_ID", 0L)
            }
            // The tournament id comes from casinoNativeTournamentId or casinoTournamentId
            // depending on OPEN_NATIVE_TOURNAMENT. Recreation does not clear it.
            val promoOpen = if (getBooleanExtra("OPEN_NATIVE_TOURNAMENT", false)) {
                getLongExtra("casinoNativeTournamentId", 0L)
            } else {
                getLongExtra("casinoTournamentId", 0L)
            }

            // "tournament" opens the PARAM_ID tournament, which is 0 after recreation. Every other
            // type, including none, opens the id chosen from the casino extras.
            val aggregator = when (getStringExtra("PARAM_TYPE").orEmpty()) {
                "tournament" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Tournaments(promoType))
                }
                else -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Tournaments(promoOpen))
                }
            }

            AppScreens.AggregatorScreen(aggregator)
        }
        ScreenType.AGGREGATOR_PROMO -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val promoId = if (activityRecreated) {
                0L
            } else {
                getLongExtra("PARAM_ID", 0L)
            }
            val promoOpen = getStringExtra("PARAM_TYPE").orEmpty()

            // "tournament" and "nativetournament" both open the PARAM_ID tournament. "tournaments"
            // opens tournaments with id 0, and the three gift types select a GiftsChipType with
            // zero counters. Unknown values give the default Promo tab.
            val aggregator = when (promoOpen) {
                "tournament" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Tournaments(promoId))
                }
                "prizes" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Prizes(GiftsChipType.ALL, 0, 0))
                }
                "tournaments" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Tournaments(0L))
                }
                "promocode" -> {
                    // toInt keeps only the low 32 bits, so ids in Int range, such as 5, pass
                    // unchanged and larger Longs wrap.
                    AggregatorTab.Promo(PromoTypeToOpen.Promocode(selectedTabId = promoId.toInt()))
                }
                "freespins" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Prizes(GiftsChipType.FREE_SPINS, 0, 0))
                }
                "bonuses" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Prizes(GiftsChipType.BONUSES, 0, 0))
                }
                "nativetournament" -> {
                    AggregatorTab.Promo(PromoTypeToOpen.Tournaments(promoId))
                }
                else -> {
                    AggregatorTab.Promo()
                }
            }

            AppScreens.AggregatorScreen(aggregator)
        }
        ScreenType.AGGREGATOR_SPECIFIC_PROMO -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val promoId =
                if (activityRecreated) {
                    0L
                } else {
                    // This branch reads casinoPromoId instead of PARAM_ID.
                    getLongExtra("casinoPromoId", 0L)
                }

            AppScreens.AggregatorScreen(
                AggregatorTab.MyAggregator(selectedPromoId = promoId)
            )
        }
        ScreenType.AGGREGATOR_PROMO_CODE -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val promoId =
                if (activityRecreated) {
                    0L
                } else {
                    getLongExtra("PARAM_ID", 0L)
                }

            val aggregator =
            AggregatorTab.Promo(
                selectedPromoOpen =
                PromoTypeToOpen.Promocode(selectedTabId = promoId.toInt())
            )

            AppScreens.AggregatorScreen(aggregator)
        }
        // The three gift types read no extras and differ only in the GiftsChipType they open.
        ScreenType.AGGREGATOR_GIFTS -> {
            AppScreens.AggregatorScreen(
                AggregatorTab.Promo(
                    PromoTypeToOpen.Prizes(GiftsChipType.ALL, 0, 0)
                )
            )
        }
        ScreenType.AGGREGATOR_GIFTS_FS -> {
            AppScreens.AggregatorScreen(
                AggregatorTab.Promo(
                    PromoTypeToOpen.Prizes(GiftsChipType.FREE_SPINS, 0, 0)
                )
            )
        }
        ScreenType.AGGREGATOR_GIFTS_BONUS -> {
            AppScreens.AggregatorScreen(
                AggregatorTab.Promo(
                    PromoTypeToOpen.Prizes(GiftsChipType.BONUSES, 0, 0)
                )
            )
        }
        ScreenType.AGGREGATOR_TV_BET -> AppScreens.TvBet
        ScreenType.TOTO -> AppScreens.Toto
        ScreenType.COUPON -> {
            // Here PARAM_ID is read as a String, the coupon code, and a missing value becomes
            // empty.
            val code = getStringExtra("PARAM_ID").orEmpty()
            AppScreens.Coupon(code)
        }
        ScreenType.PAY_SYSTEMS -> {
            AppScreens.PaySystems()
        }
        ScreenType.PROMO_SHOP -> {
            val id = getLongExtra("PARAM_ID", 0)
            AppScreens.PromoShop(id)
        }
        ScreenType.PROMO_WEB -> {
            val url = getStringExtra("PARAM_URL").orEmpty()
            AppScreens.PromoWeb(url)
        }
        ScreenType.PROMO_WEB_AGGREGATOR -> {
            val url = getStringExtra("PARAM_URL").orEmpty()
            AppScreens.PromoWebAggregator(url)
        }
        ScreenType.INFO_WEB -> {
            val url = getStringExtra("PARAM_URL").orEmpty()
            AppScreens.WebPage(url)
        }
        ScreenType.REWARD_SYSTEM -> {
            AppScreens.RewardSystem
        }
        ScreenType.AUTHENTICATOR -> {
            val code = getStringExtra("PARAM_ID").orEmpty()
            // A missing or foreign PARAM_TYPE falls back to OperationConfirmation.None.
            val type = getSerializableExtra("PARAM_TYPE") as? OperationConfirmation ?: OperationConfirmation.None
            AppScreens.Authenticator(code, type)
        }
        ScreenType.BET_RESULT_TYPE -> {
            // Both values are Longs defaulting to 0, with PARAM_TYPE used as a number here.
            val type = getLongExtra("PARAM_TYPE", 0)
            val value = getLongExtra("PARAM_ID", 0)
            AppScreens.BetResult(type, value)
        }
        ScreenType.CYBER -> {
            val cyberType = getIntExtra("CYBER_TYPE", 0)
            // IS_EWC defaults to false when absent.
            val isEwc = getBooleanExtra("IS_EWC", false)
            AppScreens.Cyber(cyberType, isEwc)
        }
        ScreenType.RESULTS -> AppScreens.Results
        ScreenType.STREAM -> AppScreens.Stream
        ScreenType.FAST_GAMES -> AppScreens.FastGames
        ScreenType.SEARCH -> AppScreens.Search
        ScreenType.CYBER_CHAMP -> {
            val cyberType = getIntExtra("CYBER_TYPE", 0)
            // The sport id comes from subSportId when CYBER_TYPE equals CyberGamesPage.Real.id,
            // and from SPORT_ID otherwise. For example, with CYBER_TYPE matching Real, subSportId
            // 12 and SPORT_ID 3, sportId is 12.
            AppScreens.CyberChamp(
                cyberType = cyberType,
                champId = getLongExtra("CHAMP_ID", 0),
                sportId = if (cyberType == CyberGamesPage.Real.id) {
                    getLongExtra("subSportId", 0)
                } else {
                    getLongExtra("SPORT_ID", 0)
                },
            )
        }
        ScreenType.CYBER_GAME -> {
            AppScreens.CyberGame(
                gameId = getLongExtra("GAME_ID", 0),
                sportId = getLongExtra("SPORT_ID", 0),
                subSportId = getLongExtra("subSportId", 0),
                live = getStringExtra("GAME_TYPE") == "live"
            )
        }
        ScreenType.CYBER_DISCIPLINE -> {
            // The sport id is chosen the same way as in CYBER_CHAMP.
            val cyberType = getIntExtra("CYBER_TYPE", 0)
            AppScreens.CyberDiscipline(
                sportId = if (cyberType == CyberGamesPage.Real.id) {
                    getLongExtra("subSportId", 0)
                } else {
                    getLongExtra("SPORT_ID", 0)
                },
                cyberType = cyberType
            )
        }
        ScreenType.CYBER_TOP_CHAMPS -> {
            val cyberType = getIntExtra("CYBER_TYPE", 0)
            // This flag uses the lowercase "live" key.
            val live = getBooleanExtra("live", false)
            AppScreens.CyberTopChamps(cyberType = cyberType, live = live)
        }
        ScreenType.THE_INTERNATIONAL -> {
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val gameId = if (activityRecreated) {
                0L
            } else {
                getLongExtra("PARAM_ID", 0L)
            }
            AppScreens.TheInternational(gameId)
        }
        ScreenType.JACKPOT_TOTO -> AppScreens.JackpotToto
        ScreenType.PRIVATE_MESSAGES -> AppScreens.PrivateMessages
        ScreenType.VIRTUAL_MY_VIRTUAL,
        ScreenType.VIRTUAL_PROMO -> {
            // After recreation the promo id is 0. Only a "banner" type preselects it, and any
            // other type opens MyVirtual without a selection.
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val promoId =
                if (activityRecreated) {
                    0L
                } else {
                    getLongExtra("PARAM_ID", 0L)
                }
            val promoType =
                getStringExtra("PARAM_TYPE").orEmpty()

            val aggregator =
            if (promoType == "banner") {
                AggregatorTab.MyVirtual(selectedPromoId = promoId)
            } else {
                AggregatorTab.MyVirtual()
            }

            AppScreens.VirtualScreen(aggregator)
        }
        ScreenType.VIRTUAL_CATEGORIES,
        ScreenType.VIRTUAL_CATEGORY_ITEM,
        ScreenType.VIRTUAL_GAME -> {
            // Works like the aggregator categories branch, but without PARTITION_ID or a provider
            // case, so "provider" falls to the default Categories tab.
            val activityRecreated = getBooleanExtra("ACTIVITY_RECREATED", false)
            val partId = if (activityRecreated) {
                Long.MIN_VALUE
            } else {
                getLongExtra("PARAM_ID", Long.MIN_VALUE)
            }
            val filterIds = if (activityRecreated) {
                emptyList()
            } else {
                getLongArrayExtra("FILTER_IDS")?.toList().orEmpty()
            }
            val categoryType = getStringExtra("PARAM_TYPE").orEmpty()
            val categories =
                when (categoryType) {
                    "subcategory" -> {
                        AggregatorTab.Categories(
                            item =
                            AggregatorCategoryItemModel(
                                partitionId = partId,
                                categories = filterIds,
                            ),
                        )
                    }
                    "game" -> {
                        AggregatorTab.Categories(item = AggregatorCategoryItemModel(game = partId))
                    }
                    else -> AggregatorTab.Categories()
                }
            AppScreens.VirtualScreen(categories)
        }
        ScreenType.DAILY_TASKS -> AppScreens.DailyTasks
        ScreenType.SPECIAL_EVENT_TOP_CHAMP -> {
            val champRaw = getIntExtra("SPECIAL_EVENT_TOP_CHAMP_ID", 0)
            AppScreens.SpecialEventTopChamp(champRaw)
        }
        ScreenType.ONE_X_GAMES_GAME -> {
            // The default is -1, so a missing id opens None while an explicit 0 still opens the
            // game.
            val gameId = getLongExtra("PARAM_ID", -1)
            if (gameId < 0) {
                AppScreens.None
            } else {
                AppScreens.OneXGamesGame(gameId)
            }
        }
        ScreenType.ONE_X_GAMES_MENU -> AppScreens.OneXGamesMenu
        ScreenType.ONE_X_GAMES_CASHBACK -> AppScreens.OneXGamesCashback
        ScreenType.ONE_X_GAMES_FAVORITES -> AppScreens.OneXGamesFavorites
        ScreenType.ONE_X_GAMES_BONUSES -> AppScreens.OneXGamesBonuses
        else -> {
            AppScreens.None
        }
    }
