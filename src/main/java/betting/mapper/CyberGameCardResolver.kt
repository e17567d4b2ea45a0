/*
 * Chooses which card item represents a game, using small predicates over the game's resolved
 * GameType, its sport id and its start time. createCyberGameCard resolves the GameType once and
 * then walks an ordered when in which the first matching branch wins, so moving a branch changes
 * which card a game gets. Several branches then split on the same test: a game that is neither
 * flagged for pre-match nor starting within six hours gets the specialised card, and any other
 * game gets a pre-match card. Each builder receives the caller's flags as passed, and each branch
 * sets its own showPreMatch value where the builder takes one.
 */
package betting.mapper

import recycler.DiffableItem
import resources.ResourceManager
import gameutils.GameUtilsProvider
import com.melvorix.onexcore.GameType
import gamemodel.LiveGameModel
import gameext.isStageGame
import gameext.isVirtual
import prematchcard.createPreMatchCard
import seriescard.createSeriesCard
import champcard.createChampCard
import cybercard.createCyberCard
import roundcard.createRoundCard
import linecard.createLineCard
import stagecard.createStageCard
import scorecard.createScoreCard
import duelcard.createDuelCard
import specialsportcard.createSpecialSportCard
import virtualteamsportcard.createVirtualTeamSportCard
import teamsportcard.createTeamSportCard
import livecard.createLiveCard

/**
 * True only when GameType.cyberGames contains this exact type.
 */
fun isKnownCyberGame(cyberGame: GameType): Boolean {
    return cyberGame in GameType.cyberGames
}

/**
 * Like the three checks that follow it, this test uses is, so any subtype of GameType.ChampGame
 * also matches.
 */
fun isChampGame(cyberGame: GameType): Boolean {
    return cyberGame is GameType.ChampGame
}

fun isSeriesGame(cyberGame: GameType): Boolean {
    return cyberGame is GameType.SeriesGame
}

fun isRoundGame(cyberGame: GameType): Boolean {
    return cyberGame is GameType.RoundGame
}

fun isLineGame(cyberGame: GameType): Boolean {
    return cyberGame is GameType.LineGame
}

/**
 * True for any MapGame, HeroGame or ArenaGame, but true for a ChampGame only when champId is
 * 2566618; every other GameType gives false. For example, a ChampGame with champId 1 gives false.
 */
fun isCyberGameWithChamp(cyberGame: GameType, champId: Long): Boolean {
    return cyberGame is GameType.MapGame ||
            cyberGame is GameType.HeroGame ||
            cyberGame is GameType.ArenaGame ||
            (cyberGame is GameType.ChampGame && champId == 2566618L)
}

/**
 * Compares sportId only and ignores subSportId: the result is true when sportId equals the value
 * of GameType.TeamGame or GameType.SetGame, whatever GameType was resolved for the game.
 */
fun isCyberGameByKind(game: LiveGameModel): Boolean {
    return game.sportId == GameType.TeamGame.value || game.sportId == GameType.SetGame.value
}

// True when the game starts within the next six hours (timeStart is in seconds)
fun isStartingSoon(timeStart: Long): Boolean {
    // Both sides are in seconds: the current time in milliseconds is divided by 1000 and
    // truncated.
    val delta = timeStart - System.currentTimeMillis() / 1000L
    // The range runs from 1 up to but not including 21600 seconds. A start time already reached
    // (delta 0 or less) gives false, and so does a start exactly six hours away. For example, a
    // start 3600 s ahead gives a delta of 3600 and returns true.
    return delta in 1L..<(6 * 60 * 60L)
}

fun isLiveCyberGameOfKind(live: Boolean, cyberGame: GameType): Boolean {
    // Both conditions must hold, so a game that is not live gives false whatever its kind.
    return live && cyberGame.kind == 1
}

fun isPreMatchHidden(
    live: Boolean,
    cyberGame: GameType,
    timeStart: Long,
    showPreMatch: Boolean,
): Boolean {
    // All four conditions must hold: the game is live, its type is a DuelGame, it is not flagged
    // for pre-match and it does not start within six hours. Any other GameType gives false.
    return live && cyberGame is GameType.DuelGame && !showPreMatch && !isStartingSoon(timeStart)
}

fun isLiveSpecialSport(sportId: Long?, live: Boolean): Boolean {
    // A null sportId gives false. Sport 0x91 matches whether or not live is set, while 0x67
    // matches only when live is true.
    return sportId == 0x91L || (sportId == 0x67L && live)
}

fun isBaseCyberGame(cyberGame: GameType): Boolean {
    // Uses equality rather than is, so only GameType.Base itself matches and its subtypes do not.
    return cyberGame == GameType.Base
}


/**
 * When onlyDefaultCardTypes is set, none of the GameType-based branches run; otherwise the first
 * matching branch of the when decides which builder is used.
 */
internal fun createCyberGameCard(
    game: LiveGameModel,
    gameUtilsProvider: GameUtilsProvider,
    bettingDisabled: Boolean,
    champImage: String,
    resourceManager: ResourceManager,
    betGroupMultiline: Boolean,
    betGroupBlocked: Boolean,
    hasStream: Boolean,
    hasZone: Boolean,
    specialEventList: List<Int>,
    customSportIcon: Boolean,
    topIcon: Boolean,
    onlyDefaultCardTypes: Boolean
): DiffableItem {
    // Matches both sportId and subSportId. If several entries match, the first one in allGames
    // order wins, and GameType.Unknown is used when none matches.
    val cyberGame = GameType.allGames.firstOrNull {
        it.value == game.sportId && it.subvalue == game.subSportId
    } ?: GameType.Unknown

    return if (onlyDefaultCardTypes)
        // The default path skips every branch below and passes the isLiveCyberGameOfKind result as
        // its last argument.
        createDefaultCard(
            game, gameUtilsProvider, bettingDisabled, champImage, betGroupMultiline, betGroupBlocked,
            hasStream, hasZone, specialEventList, customSportIcon, topIcon,
            resourceManager, isLiveCyberGameOfKind(game.live, cyberGame)
        )
    else
        when {
            // This branch is checked first, so a SeriesGame takes it even if GameType.cyberGames
            // also lists that type. The series card is built only when the game is not flagged for
            // pre-match and does not start within six hours. For example, with showPreMatch false
            // and a start 2 hours away, isStartingSoon is true, so the pre-match card is built
            // instead.
            isSeriesGame(cyberGame) -> when {
                (!game.showPreMatch && !isStartingSoon(game.timeStart)) -> {
                    createSeriesCard(
                        game = game,
                        resources = resourceManager,
                        specialEventList = specialEventList,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        champImage = champImage,
                        betGroupBlocked = betGroupBlocked,
                        showPreMatch = false,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
                }
                else -> {
                    // Fallback for a series game that is flagged for pre-match or starts within
                    // six hours. showPreMatch is passed as true even when the game's own flag is
                    // false.
                    createPreMatchCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        champImage = champImage,
                        betGroupBlocked = betGroupBlocked,
                        showPreMatch = true,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
                }
            }

            // Known cyber games get the full card when they are outside the pre-match window. They
            // also get it for champId 2257069, whatever the two window tests say; for example,
            // champId 2257069 with showPreMatch true still reaches the inner when.
            isKnownCyberGame(cyberGame) -> when {
                (!game.showPreMatch && !isStartingSoon(game.timeStart)) || game.champId == 2257069L -> {
                    when {
                        // Order inside this when matters. A ChampGame with any champId other than
                        // 2566618 gets the champ card here. A ChampGame with champId 2566618 skips
                        // this branch and is caught by isCyberGameWithChamp below.
                        isChampGame(cyberGame) && game.champId != 2566618L -> {
                            createChampCard(
                                game = game,
                                resources = resourceManager,
                                specialEventList = specialEventList,
                                bettingDisabled = bettingDisabled,
                                hasStream = hasStream,
                                hasZone = hasZone,
                                betGroupMultiline = betGroupMultiline,
                                champImage = champImage,
                                betGroupBlocked = betGroupBlocked,
                                showPreMatch = false,
                                customSportIcon = customSportIcon,
                                topIcon = topIcon,
                            )
                        }

                        // Catches MapGame, HeroGame and ArenaGame, plus the ChampGame with champId
                        // 2566618. Because it is tested before isRoundGame, a type that matches
                        // both gets the cyber card rather than the round card.
                        isCyberGameWithChamp(cyberGame, game.champId) -> {
                            createCyberCard(
                                game = game,
                                resources = resourceManager,
                                specialEventList = specialEventList,
                                bettingDisabled = bettingDisabled,
                                hasStream = hasStream,
                                hasZone = hasZone,
                                betGroupMultiline = betGroupMultiline,
                                champImage = champImage,
                                betGroupBlocked = betGroupBlocked,
                                showPreMatch = false,
                                customSportIcon = customSportIcon,
                                topIcon = topIcon,
                            )
                        }

                        // Reached only by RoundGames that match none of the types accepted above.
                        isRoundGame(cyberGame) -> {
                            createRoundCard(
                                game = game,
                                resources = resourceManager,
                                specialEventList = specialEventList,
                                bettingDisabled = bettingDisabled,
                                hasStream = hasStream,
                                hasZone = hasZone,
                                betGroupMultiline = betGroupMultiline,
                                champImage = champImage,
                                betGroupBlocked = betGroupBlocked,
                                showPreMatch = false,
                                customSportIcon = customSportIcon,
                                topIcon = topIcon,
                            )
                        }

                        else -> {
                            // Any other known cyber game also gets the cyber card, with the same
                            // arguments as the isCyberGameWithChamp branch.
                            createCyberCard(
                                game = game,
                                resources = resourceManager,
                                specialEventList = specialEventList,
                                bettingDisabled = bettingDisabled,
                                hasStream = hasStream,
                                hasZone = hasZone,
                                betGroupMultiline = betGroupMultiline,
                                champImage = champImage,
                                betGroupBlocked = betGroupBlocked,
                                showPreMatch = false,
                                customSportIcon = customSportIcon,
                                topIcon = topIcon,
                            )
                        }
                    }
                }

                else -> {
                    // A known cyber game that is flagged for pre-match or starts within six hours,
                    // and whose champId is not 2257069.
                    createPreMatchCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        champImage = champImage,
                        betGroupBlocked = betGroupBlocked,
                        showPreMatch = true,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
                }
            }

            // LineGames that were not caught by the series or known-cyber branches. The line card
            // is built outside the pre-match window and receives gameUtilsProvider but not
            // resourceManager.
            isLineGame(cyberGame) -> when {
                (!game.showPreMatch && !isStartingSoon(game.timeStart)) -> {
                    createLineCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        betGroupBlocked = betGroupBlocked,
                        gameUtilsProvider = gameUtilsProvider,
                        champImage = champImage,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon,
                    )
                }

                else -> {
                    // A LineGame that is flagged for pre-match or starts within six hours.
                    createPreMatchCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        champImage = champImage,
                        betGroupBlocked = betGroupBlocked,
                        showPreMatch = true,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
                }
            }

            // Stage games always get the stage card here, with no pre-match or start-time check
            // and whatever their live flag.
            game.isStageGame() -> {
                createStageCard(
                    game = game,
                    gameUtilsProvider = gameUtilsProvider,
                    bettingDisabled = bettingDisabled,
                    hasStream = hasStream,
                    hasZone = hasZone,
                    betGroupMultiline = betGroupMultiline,
                    champImage = champImage,
                    betGroupBlocked = betGroupBlocked,
                    specialEventList = specialEventList,
                    customSportIcon = customSportIcon,
                    topIcon = topIcon
                )
            }

            // Live games whose GameType has kind 1 reuse the line card, again without any
            // pre-match or start-time test.
            isLiveCyberGameOfKind(game.live, cyberGame) -> {
                createLineCard(
                    game = game,
                    bettingDisabled = bettingDisabled,
                    hasStream = hasStream,
                    hasZone = hasZone,
                    betGroupMultiline = betGroupMultiline,
                    betGroupBlocked = betGroupBlocked,
                    gameUtilsProvider = gameUtilsProvider,
                    champImage = champImage,
                    specialEventList = specialEventList,
                    customSportIcon = customSportIcon,
                    topIcon = topIcon
                )
            }

            // Only the exact GameType.Base, and only while live, gets the score card; a Base game
            // that is not live falls through to the later branches.
            isBaseCyberGame(cyberGame) && game.live -> {
                createScoreCard(
                    game = game,
                    resources = resourceManager,
                    bettingDisabled = bettingDisabled,
                    hasStream = hasStream,
                    hasZone = hasZone,
                    champImage = champImage,
                    betGroupMultiline = betGroupMultiline,
                    betGroupBlocked = betGroupBlocked,
                    gameUtilsProvider = gameUtilsProvider,
                    specialEventList = specialEventList,
                    customSportIcon = customSportIcon,
                    topIcon = topIcon
                )
            }

            // A live DuelGame outside the pre-match window gets the duel card. A DuelGame that is
            // not live, is flagged for pre-match or starts soon falls through to the later
            // branches.
            isPreMatchHidden(game.live, cyberGame, game.timeStart, game.showPreMatch) -> {
                createDuelCard(
                    game = game,
                    resources = resourceManager,
                    specialEventList = specialEventList,
                    bettingDisabled = bettingDisabled,
                    hasStream = hasStream,
                    hasZone = hasZone,
                    champImage = champImage,
                    betGroupMultiline = betGroupMultiline,
                    betGroupBlocked = betGroupBlocked,
                    gameUtilsProvider = gameUtilsProvider,
                    showPreMatch = false,
                    customSportIcon = customSportIcon,
                    topIcon = topIcon
                )
            }

            isLiveSpecialSport(game.sportId, game.live) -> {
                // Sport 0x91 enters this branch whether live or not, and 0x67 only when live.
                // Inside, the usual window test picks either the special sport card or the
                // pre-match card.
                when {
                    (!game.showPreMatch && !isStartingSoon(game.timeStart)) -> {
                        // This is the only builder in this function that also receives sportId as
                        // a separate argument.
                        createSpecialSportCard(
                            game = game,
                            resources = resourceManager,
                            specialEventList = specialEventList,
                            bettingDisabled = bettingDisabled,
                            hasStream = hasStream,
                            hasZone = hasZone,
                            champImage = champImage,
                            betGroupMultiline = betGroupMultiline,
                            betGroupBlocked = betGroupBlocked,
                            sportId = game.sportId,
                            customSportIcon = customSportIcon,
                            topIcon = topIcon
                        )
                    }

                    else -> {
                        createPreMatchCard(
                            game = game,
                            bettingDisabled = bettingDisabled,
                            hasStream = hasStream,
                            hasZone = hasZone,
                            betGroupMultiline = betGroupMultiline,
                            champImage = champImage,
                            betGroupBlocked = betGroupBlocked,
                            showPreMatch = true,
                            specialEventList = specialEventList,
                            customSportIcon = customSportIcon,
                            topIcon = topIcon
                        )
                    }
                }
            }

            isCyberGameByKind(game) -> {
                // Entered on the basis of sportId alone, matched against the TeamGame and SetGame
                // values.
                when {
                    // Virtual games are tested before the pre-match window, so a virtual game gets
                    // the virtual team card even when it is flagged for pre-match or starts soon.
                    game.isVirtual() -> {
                        createVirtualTeamSportCard(
                            game = game,
                            bettingDisabled = bettingDisabled,
                            hasStream = hasStream,
                            hasZone = hasZone,
                            betGroupMultiline = betGroupMultiline,
                            champImage = champImage,
                            betGroupBlocked = betGroupBlocked,
                            gameUtilsProvider = gameUtilsProvider,
                            specialEventList = specialEventList,
                            customSportIcon = customSportIcon,
                            topIcon = topIcon
                        )
                    }

                    (!game.showPreMatch && !isStartingSoon(game.timeStart)) -> {
                        createTeamSportCard(
                            game = game,
                            resources = resourceManager,
                            bettingDisabled = bettingDisabled,
                            hasStream = hasStream,
                            hasZone = hasZone,
                            champImage = champImage,
                            betGroupMultiline = betGroupMultiline,
                            betGroupBlocked = betGroupBlocked,
                            specialEventList = specialEventList,
                            customSportIcon = customSportIcon,
                            topIcon = topIcon
                        )
                    }

                    else -> {
                        // A non-virtual game in this group that is flagged for pre-match or starts
                        // within six hours.
                        createPreMatchCard(
                            game = game,
                            bettingDisabled = bettingDisabled,
                            hasStream = hasStream,
                            hasZone = hasZone,
                            betGroupMultiline = betGroupMultiline,
                            champImage = champImage,
                            betGroupBlocked = betGroupBlocked,
                            showPreMatch = true,
                            specialEventList = specialEventList,
                            customSportIcon = customSportIcon,
                            topIcon = topIcon
                        )
                    }
                }
            }

            (!game.showPreMatch && !isStartingSoon(game.timeStart)) -> {
                // Reached by games that matched no earlier branch and are outside the pre-match
                // window; of these, only live games get the live card.
                if (game.live) {
                    createLiveCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        betGroupBlocked = betGroupBlocked,
                        gameUtilsProvider = gameUtilsProvider,
                        champImage = champImage,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
                } else {
                    // A game that is not live gets the pre-match card even though it is outside
                    // the pre-match window. So every non-live game that reaches this point ends
                    // with a pre-match card.
                    createPreMatchCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        champImage = champImage,
                        betGroupBlocked = betGroupBlocked,
                        showPreMatch = true,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
                }
            }

            else -> {
                // Games that matched no earlier branch and are either flagged for pre-match or
                // start within six hours.
                createPreMatchCard(
                    game = game,
                    bettingDisabled = bettingDisabled,
                    hasStream = hasStream,
                    hasZone = hasZone,
                    betGroupMultiline = betGroupMultiline,
                    champImage = champImage,
                    betGroupBlocked = betGroupBlocked,
                    showPreMatch = true,
                    specialEventList = specialEventList,
                    customSportIcon = customSportIcon,
                    topIcon = topIcon
                )
            }

        }
}
