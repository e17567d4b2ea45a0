/*
 * Turns a numeric game id into the AppScreen that opens that game, and loads rounded banner images
 * into ImageViews. createGame resolves the id to a OneXGamesType and chooses a screen class for
 * that type, passing the bonus and the auth flag through unchanged. loadImage does not depend on
 * createGame; it only forwards its arguments to BannerImageLoader with fixed crop and rounding
 * settings.
 */
package app.casino.screens

import android.widget.ImageView
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import imageloader.BannerImageLoader
import images.ImageTransformation
import router.AppScreen
import org.melvorix.games_section.api.models.GameBonus

/**
 * A singleton with no fields, so both functions need no setup before they are called.
 */
object GameScreenFactory {
    // Returns the appropriate screen for each game type
    fun createGame(
        gameId: Long,
        bonus: GameBonus = GameBonus.empty(),
        checkAuth: Boolean = true
    ): AppScreen? {
        // Every branch below is chosen from this type, never from the raw id.
        val gameType = OneXGamesType.fromId(gameId)

        // Most types get their own screen class. A few classes are shared and also receive the
        // type, which they pass on to their fragment. For example, an id that resolves to POSEIDON
        // gives ChestsScreen(bonus, POSEIDON, checkAuth), while CRYSTAL gives CrystalScreen(bonus,
        // checkAuth). Any type not listed falls to else and returns null, so callers must handle
        // null, and a new game needs a branch here.
        return when (gameType) {
            OneXGamesType.GOLD_OF_WEST -> WestGoldScreen(bonus, checkAuth)
            OneXGamesType.APPLE_FORTUNE -> AppleFortuneScreen(bonus, checkAuth)
            OneXGamesType.LUCKY_CARD -> LuckyCardScreen(bonus, checkAuth)
            // OneRowSlotsScreen serves four types in this when, and each branch passes its own
            // constant.
            OneXGamesType.DIAMOND_SLOTS -> OneRowSlotsScreen(bonus, OneXGamesType.DIAMOND_SLOTS, checkAuth)
            OneXGamesType.PIRATE_CHEST -> ChestsScreen(bonus, OneXGamesType.PIRATE_CHEST, checkAuth)
            OneXGamesType.REELS_OF_GODS -> OneRowSlotsScreen(bonus, OneXGamesType.REELS_OF_GODS, checkAuth)
            // GamesHolderScreen serves five types here. The constant passed must match the
            // branch's type, or the wrong game is shown.
            OneXGamesType.MERRY_CHRISTMAS -> GamesHolderScreen(bonus, OneXGamesType.MERRY_CHRISTMAS, checkAuth)
            OneXGamesType.GAME_OF_THRONES -> GamesHolderScreen(bonus, OneXGamesType.GAME_OF_THRONES, checkAuth)
            OneXGamesType.POSEIDON -> ChestsScreen(bonus, OneXGamesType.POSEIDON, checkAuth)
            OneXGamesType.MORE_LESS -> MoreLessScreen(bonus, checkAuth)
            OneXGamesType.FRUIT_COCKTAIL -> FruitCocktailScreen(bonus, checkAuth)
            OneXGamesType.LUCKY_WHEEL -> LuckyWheelScreen(bonus, checkAuth)
            OneXGamesType.RESIDENT -> ResidentScreen(bonus, checkAuth)
            OneXGamesType.DOMINO -> DominoScreen(bonus, checkAuth)
            OneXGamesType.LEFT_RIGHT_HAND -> GuessWhichHandScreen(bonus, checkAuth)
            OneXGamesType.DRAGON_GOLD -> DragonsGoldScreen(bonus, checkAuth)
            OneXGamesType.WITCH -> WitchScreen(bonus, checkAuth)
            OneXGamesType.STAR_WARS -> GamesHolderScreen(bonus, OneXGamesType.STAR_WARS, checkAuth)
            OneXGamesType.WORLD_CUP -> GamesHolderScreen(bonus, OneXGamesType.WORLD_CUP, checkAuth)
            OneXGamesType.FORMULA_ONE -> GamesHolderScreen(bonus, OneXGamesType.FORMULA_ONE, checkAuth)
            OneXGamesType.BATTLE_ROYAL -> OneRowSlotsScreen(bonus, OneXGamesType.BATTLE_ROYAL, checkAuth)
            OneXGamesType.GRAND_THEFT_AUTO -> OneRowSlotsScreen(bonus, OneXGamesType.GRAND_THEFT_AUTO, checkAuth)
            OneXGamesType.SWAMP_LAND -> SwampLandScreen(bonus, checkAuth)
            OneXGamesType.KAMIKAZE -> KamikazeScreen(bonus, checkAuth)
            OneXGamesType.CRYSTAL -> CrystalScreen(bonus, checkAuth)
            OneXGamesType.SOLITAIRE -> SolitaireScreen(bonus, checkAuth)
            OneXGamesType.SPIN_AND_WIN -> SpinAndWinScreen(bonus, checkAuth)
            OneXGamesType.AFRICAN_ROULETTE -> AfricanRouletteScreen(bonus, checkAuth)
            // Screen class names do not always match type names; SEA_BATTLE opens ZentaLioScreen.
            OneXGamesType.SEA_BATTLE -> ZentaLioScreen(bonus, checkAuth)
            OneXGamesType.PHARAOHS_KINGDOM -> PharaohsKingdomScreen(bonus, checkAuth)
            OneXGamesType.SCRATCH_CARD -> ScratchCardScreen(bonus, checkAuth)
            OneXGamesType.SHERLOCK_SECRET -> ChestsScreen(bonus, OneXGamesType.SHERLOCK_SECRET, checkAuth)
            OneXGamesType.MINESWEEPER -> MinesweeperScreen(bonus, checkAuth)
            OneXGamesType.ODYSSEY -> TileMatchingScreen(bonus, OneXGamesType.ODYSSEY, checkAuth)
            OneXGamesType.FRUIT_BLAST -> TileMatchingScreen(bonus, OneXGamesType.FRUIT_BLAST, checkAuth)
            OneXGamesType.EASTEN_NIGHT -> EasternNightsScreen(bonus, checkAuth)
            OneXGamesType.GAMES_MANIA -> GamesManiaScreen(bonus, checkAuth)
            OneXGamesType.PANDORA_SLOTS -> PandoraSlotsScreen(bonus, checkAuth)
            OneXGamesType.LUCKY_SLOT -> LuckySlotsScreen(bonus, checkAuth)
            OneXGamesType.BOOK_OF_RA -> TelvoLorScreen(bonus, checkAuth)
            OneXGamesType.FIVE_DICE_POKER -> FiveDicePokerScreen(bonus, checkAuth)

            else -> null
        }
    }

    /**
     * The cornerRadius is cut to an Int by toInt, so 4.7f gives the same radius as the default 4f.
     * The placeholderRes value is passed as the placeholder.
     */
    fun loadImage(
        url: String,
        image: ImageView,
        placeholderRes: Int,
        cornerRadius: Float = 4f
    ) {
        // isLocal = false loads url as a remote image. The transformations list Crop before
        // Rounded, and the tracking, product and user parameters are left null.
        BannerImageLoader.loadImage(
            imageView = image,
            image = url,
            placeHolder = placeholderRes,
            errorHolder = 0,
            isLocal = false,
            transformations = arrayOf(
                ImageTransformation.Crop,
                ImageTransformation.Rounded(cornerRadius.toInt())
            ),
            trackParams = null,
            productParams = null,
            userParams = null
        )
    }
}
