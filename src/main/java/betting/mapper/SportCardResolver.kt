/*
 * Chooses the card item for a game. createSportCard first decides whether the game counts as
 * cyber, either through the caller's cyberOneXGame flag or through a matching GameType entry, and
 * hands those games to createCyberGameCard. Other games go through an ordered when built on the
 * stage, team-sport and special-sport id tests and on the live and sub-game state, where the first
 * matching branch wins. Outside the default and cyber paths, every builder is given
 * betGroupBlocked as true.
 */
package betting.mapper

import recycler.DiffableItem
import resources.ResourceManager
import gameutils.GameUtilsProvider
import com.melvorix.onexcore.GameType
import gamemodel.LiveGameModel
import gameext.hasSubGames
import gameext.isNewLive
import gameext.isStageGame
import gameext.isVirtual
import stagecard.createStageCard
import teamsportcard.createTeamSportCard
import scorecard.createScoreCard
import virtualteamsportcard.createVirtualTeamSportCard
import subgamescard.createSubGamesCard
import livecard.createLiveCard
import regularcard.createRegularCard

internal fun isSpecialSportId(sportId: Long?, subSportId: Long?): Boolean {
    // True when either sportId or subSportId equals 0x63 or 0x42, so a match on the sub-sport
    // alone is enough; null ids never match.
    return sportId == 0x63L ||
            subSportId == 0x63L ||
            sportId == 0x42L ||
            subSportId == 0x42L
}

fun isTeamSportId(sportId: Long?, subSportId: Long?): Boolean {
    // Only sportId is compared, except for sport 40, which counts only when subSportId is 1. For
    // example, sportId 40 with subSportId 2 gives false, and a null sportId gives false.
    return sportId == 4L ||
            sportId == 10L ||
            sportId == 6L ||
            sportId == 29L ||
            sportId == 5L ||
            sportId == 32L ||
            sportId == 0xEFL ||
            sportId == 16L ||
            sportId == 30L ||
            sportId == 0xC8L ||
            (sportId == 40L && subSportId == 1L) ||
            sportId == 0x11AL ||
            sportId == 21L ||
            sportId == 0x11EL
}

/**
 * onlyDefaultCardTypes overrides every other branch, including the cyber branch.
 */
internal fun createSportCard(
    game: LiveGameModel,
    resourceManager: ResourceManager,
    gameUtilsProvider: GameUtilsProvider,
    bettingDisabled: Boolean,
    hasStream: Boolean,
    hasZone: Boolean,
    champImage: String,
    betGroupMultiline: Boolean,
    cyberOneXGame: Boolean,
    specialEventList: List<Int>,
    customSportIcon: Boolean,
    topIcon: Boolean,
    onlyDefaultCardTypes: Boolean
): DiffableItem {
    // With cyberOneXGame set, a game counts as cyber even when no GameType entry matches its ids.
    val isCyberGame = cyberOneXGame || GameType.allGames.any {
        it.value == game.sportId &&
                it.subvalue == game.subSportId
    }
    // Runs the same predicate again to get the entry itself. The result is GameType.Unknown when
    // nothing matches, which can happen when only cyberOneXGame made the game cyber.
    val cyberGame = GameType.allGames.firstOrNull {
        it.value == game.sportId && it.subvalue == game.subSportId
    } ?: GameType.Unknown

    return when {
        // betGroupBlocked here is true only for a game matched by GameType, with a sportId other
        // than 40 and cyberOneXGame false. For example, setting the flag gives false whatever the
        // ids are.
        onlyDefaultCardTypes ->
            createDefaultCard(
                game, gameUtilsProvider, bettingDisabled, champImage, betGroupMultiline,
                isCyberGame && game.sportId != 40L && !cyberOneXGame,
                hasStream, hasZone, specialEventList, customSportIcon, topIcon,
                resourceManager, isLiveCyberGameOfKind(game.live, cyberGame)
            )

        // isCyberGame is already true here, so betGroupBlocked drops that term.
        // onlyDefaultCardTypes is passed as false because the branch above has already handled the
        // default case.
        isCyberGame ->
            createCyberGameCard(
                game = game,
                gameUtilsProvider = gameUtilsProvider,
                bettingDisabled = bettingDisabled,
                champImage = champImage,
                resourceManager = resourceManager,
                betGroupMultiline = betGroupMultiline,
                betGroupBlocked = game.sportId != 40L && !cyberOneXGame,
                hasStream = hasStream,
                hasZone = hasZone,
                specialEventList = specialEventList,
                customSportIcon = customSportIcon,
                topIcon = topIcon,
                onlyDefaultCardTypes = false
            )

        // Stage games are checked before the sport-id tests, so a stage game of a team sport gets
        // the stage card.
        game.isStageGame() ->
            createStageCard(
                game = game,
                gameUtilsProvider = gameUtilsProvider,
                bettingDisabled = bettingDisabled,
                hasStream = hasStream,
                hasZone = hasZone,
                betGroupMultiline = betGroupMultiline,
                champImage = champImage,
                betGroupBlocked = true,
                specialEventList = specialEventList,
                customSportIcon = customSportIcon,
                topIcon = topIcon
            )

        // Live team sports set betGroupMultiline to false instead of passing the caller's value;
        // the special-sport branch below does the same.
        isTeamSportId(game.sportId, game.subSportId) && game.live ->
            createTeamSportCard(
                game = game,
                resources = resourceManager,
                bettingDisabled = bettingDisabled,
                hasStream = hasStream,
                hasZone = hasZone,
                champImage = champImage,
                betGroupMultiline = false,
                betGroupBlocked = true,
                specialEventList = specialEventList,
                customSportIcon = customSportIcon,
                topIcon = topIcon
            )

        isSpecialSportId(game.sportId, game.subSportId) && game.live ->
            createScoreCard(
                game = game,
                resources = resourceManager,
                bettingDisabled = bettingDisabled,
                hasStream = hasStream,
                hasZone = hasZone,
                champImage = champImage,
                betGroupMultiline = false,
                betGroupBlocked = true,
                gameUtilsProvider = gameUtilsProvider,
                specialEventList = specialEventList,
                customSportIcon = customSportIcon,
                topIcon = topIcon
            )

        // Live team sports are taken two branches up, so only team sport games that are virtual
        // and not live reach this card.
        isTeamSportId(game.sportId, game.subSportId) && game.isVirtual() ->
            createVirtualTeamSportCard(
                game = game,
                bettingDisabled = bettingDisabled,
                hasStream = hasStream,
                hasZone = hasZone,
                betGroupMultiline = betGroupMultiline,
                champImage = champImage,
                betGroupBlocked = true,
                gameUtilsProvider = gameUtilsProvider,
                specialEventList = specialEventList,
                customSportIcon = customSportIcon,
                topIcon = topIcon
            )

        // The remaining live games: those with sub-games get the sub-games card and the others get
        // the live card.
        game.live ->
            when {
                // getSubGamesInfo is asked for live sub-games only when isNewLive is false, and
                // its result is passed on as a string through toString.
                game.hasSubGames() ->
                    createSubGamesCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        subGames = gameUtilsProvider.getSubGamesInfo(
                            game = game,
                            onlyLive = !game.isNewLive(),
                        ).toString(),
                        betGroupMultiline = betGroupMultiline,
                        resources = resourceManager,
                        specialEventList = specialEventList,
                        champImage = champImage,
                        betGroupBlocked = true,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )

                else ->
                    createLiveCard(
                        game = game,
                        bettingDisabled = bettingDisabled,
                        hasStream = hasStream,
                        hasZone = hasZone,
                        betGroupMultiline = betGroupMultiline,
                        betGroupBlocked = true,
                        gameUtilsProvider = gameUtilsProvider,
                        champImage = champImage,
                        specialEventList = specialEventList,
                        customSportIcon = customSportIcon,
                        topIcon = topIcon
                    )
            }

        // Games that are not live but have sub-games use the same sub-games call as the live
        // branch; every other game falls through to the regular card.
        game.hasSubGames() ->
            createSubGamesCard(
                game = game,
                bettingDisabled = bettingDisabled,
                hasStream = hasStream,
                hasZone = hasZone,
                subGames = gameUtilsProvider.getSubGamesInfo(
                    game = game,
                    onlyLive = !game.isNewLive(),
                ).toString(),
                betGroupMultiline = betGroupMultiline,
                resources = resourceManager,
                specialEventList = specialEventList,
                champImage = champImage,
                betGroupBlocked = true,
                customSportIcon = customSportIcon,
                topIcon = topIcon
            )

        else ->
            createRegularCard(
                game = game,
                bettingDisabled = bettingDisabled,
                hasStream = hasStream,
                hasZone = hasZone,
                betGroupMultiline = betGroupMultiline,
                champImage = champImage,
                betGroupBlocked = true,
                specialEventList = specialEventList,
                customSportIcon = customSportIcon,
                topIcon = topIcon
            )
    }
}
