package com.melvorix.onexuser.domain.entity.onexgame.configs

/**
 * The in-house casino games that the app plays itself, each with the [gameId] that the back end's
 * game list gives it. GAME_UNAVAILABLE stands for a game the app has no screen for.
 *
 * The ids are this project's own numbering of the games: its back end's game list must use them.
 */
enum class OneXGamesType(val gameId: Long) {
    GAME_UNAVAILABLE(0L),
    GOLD_OF_WEST(1L),
    APPLE_FORTUNE(2L),
    LUCKY_CARD(3L),
    DIAMOND_SLOTS(4L),
    PIRATE_CHEST(5L),
    REELS_OF_GODS(6L),
    MERRY_CHRISTMAS(7L),
    GAME_OF_THRONES(8L),
    POSEIDON(9L),
    MORE_LESS(10L),
    FRUIT_COCKTAIL(11L),
    LUCKY_WHEEL(12L),
    RESIDENT(13L),
    DOMINO(14L),
    LEFT_RIGHT_HAND(15L),
    DRAGON_GOLD(16L),
    WITCH(17L),
    STAR_WARS(18L),
    WORLD_CUP(19L),
    FORMULA_ONE(20L),
    BATTLE_ROYAL(21L),
    GRAND_THEFT_AUTO(22L),
    SWAMP_LAND(23L),
    KAMIKAZE(24L),
    CRYSTAL(25L),
    SOLITAIRE(26L),
    SPIN_AND_WIN(27L),
    AFRICAN_ROULETTE(28L),
    SEA_BATTLE(29L),
    PHARAOHS_KINGDOM(30L),
    SCRATCH_CARD(31L),
    SHERLOCK_SECRET(32L),
    MINESWEEPER(33L),
    ODYSSEY(34L),
    FRUIT_BLAST(35L),
    EASTEN_NIGHT(36L),
    GAMES_MANIA(37L),
    PANDORA_SLOTS(38L),
    LUCKY_SLOT(39L),
    BOOK_OF_RA(40L),
    FIVE_DICE_POKER(41L);

    companion object {
        private val byId: Map<Long, OneXGamesType> = entries.associateBy { it.gameId }

        /** The game with the id [gameId], or GAME_UNAVAILABLE for an id the app doesn't know. */
        @JvmStatic
        fun fromId(gameId: Long): OneXGamesType = byId[gameId] ?: GAME_UNAVAILABLE
    }
}
