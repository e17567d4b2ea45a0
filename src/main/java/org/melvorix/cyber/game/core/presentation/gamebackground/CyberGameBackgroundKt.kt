/*
 * Builds a game screen's background model from sport and sub sport ids. createBackgroundModel runs
 * two independent resolvers, one for the image URL and one for a color or drawable resource id,
 * and pairs their results. Each resolver matches specific games first and falls back otherwise:
 * the image to the sport model's own background, the resource to black.
 */
package org.melvorix.cyber.game.core.presentation.gamebackground

import com.melvorix.onexcore.GameType
import cyberresources.DrawableRes
import sportmodels.SportSimpleModel
import uikit.ColorRes
import url.UrlBuilder

fun createBackgroundModel(
    sportSimpleModel: SportSimpleModel,
    sportId: Long,
    subSportId: Long
): CyberGameBackgroundUiModel {

    // Image and resource are resolved separately, so their special cases need not line up.
    // LeagueOfLegends gets its fixed image only when its sport id matches, while its drawable
    // depends only on the sub sport id inside the first color branch.
    val backgroundImage = resolveBackgroundImage(
        sportId = sportId,
        subSportId = subSportId,
        sportSimpleModel = sportSimpleModel
    )
    val backgroundColor = resolveBackgroundColor(
        sportId = sportId,
        subSportId = subSportId
    )

    return CyberGameBackgroundUiModel(
        background = backgroundImage,
        color = backgroundColor
    )
}

/**
 * Branches are checked in order, and sportSimpleModel is only read when neither special case
 * matches.
 */
fun resolveBackgroundImage(
    sportId: Long,
    subSportId: Long,
    sportSimpleModel: SportSimpleModel
): String =
    when {
        sportId == GameType.SettoEMezzo.sportId ->
            UrlBuilder()
                .appendPath("static/img/ImgDefault/Esports/Sette_e_mezzo/SettoEMezzo2.png")
                .build()

        // Both ids must match; a LeagueOfLegends sport id with any other sub sport id falls
        // through to the model's own background.
        sportId == GameType.LeagueOfLegends.sportId && subSportId == GameType.LeagueOfLegends.subSportId ->
            UrlBuilder()
                .appendPath("static/img/ImgDefault/Esports/LoL/GameBackground.png")
                .build()

        else ->
            sportSimpleModel
                .sport
                .background
    }

/**
 * Returns a ColorRes or DrawableRes id as one Int; the binder hands it to setBackgroundResource,
 * which accepts either kind. The sub sport id is only consulted inside the first branch, so for
 * every other sport id it has no effect.
 */
fun resolveBackgroundColor(
    sportId: Long,
    subSportId: Long
): Int =
    when (sportId) {
        // esports disciplines are told apart by their sub sport id
        40L -> when (subSportId) {
            // Dota2 gets a flat color instead of a drawable.
            GameType.Dota2.subSportId -> ColorRes.dota_statistic_bg
            GameType.CounterStrike2.subSportId -> DrawableRes.cyber_cs2_bg
            GameType.LeagueOfLegends.subSportId -> DrawableRes.cyber_lol_redesign_bg
            GameType.Valorant.subSportId -> DrawableRes.cyber_valorant_bg
            else -> ColorRes.black
        }

        GameType.MortalKombat.sportId -> DrawableRes.cyber_mortal_kombat_bg

        GameType.Fifa.sportId -> DrawableRes.cyber_fifa_bg

        GameType.Pes.sportId -> DrawableRes.cyber_pes_bg

        GameType.SubwaySurfers.sportId -> DrawableRes.cyber_subway_surfers_bg

        GameType.Volleyball.sportId -> DrawableRes.cyber_volleyball_bg

        GameType.MarbleVolleyball.sportId -> DrawableRes.cyber_marble_volleyball_bg

        GameType.MarbleFootball.sportId -> DrawableRes.cyber_marble_football_bg

        GameType.StarCraft.sportId -> DrawableRes.cyber_star_craft_bg

        GameType.TwentyOne.sportId -> DrawableRes.cyber_twenty_one_bg

        GameType.Poker.sportId -> DrawableRes.cyber_poker_bg

        GameType.Bakkara.sportId -> DrawableRes.cyber_bakkara_bg

        // SettoEMezzo also has a fixed image in resolveBackgroundImage, so neither its image nor
        // its background comes from the sport model.
        GameType.SettoEMezzo.sportId -> DrawableRes.cyber_setto_e_mezzo_bg

        GameType.Dice.sportId -> DrawableRes.cyber_dice_bg

        GameType.Ufc.sportId -> DrawableRes.cyber_ufc_bg

        GameType.Sekiro.sportId -> DrawableRes.cyber_sekiro_bg

        GameType.Tekken.sportId -> DrawableRes.cyber_tekken_bg

        GameType.TableFootballPro.sportId -> DrawableRes.cyber_table_football_pro_bg

        GameType.Battlegrounds.sportId -> DrawableRes.cyber_battlegrounds_bg

        GameType.Injustice.sportId -> DrawableRes.cyber_injustice_bg

        GameType.SegaFootball.sportId -> DrawableRes.cyber_sega_football_bg

        GameType.MarbleMma.sportId -> DrawableRes.cyber_marble_mma_bg

        GameType.MarbleBaseball.sportId -> DrawableRes.cyber_marble_baseball_bg

        GameType.CyberTennis.sportId -> DrawableRes.cyber_cyber_tennis_bg

        GameType.Sonic.sportId -> DrawableRes.cyber_sonic_bg

        GameType.AngryBirds.sportId -> DrawableRes.cyber_angry_birds_bg

        GameType.Overcooked.sportId -> DrawableRes.cyber_overcooked_bg

        GameType.AssaultSquad.sportId -> DrawableRes.cyber_assault_squad_bg

        GameType.Crash.sportId -> DrawableRes.cyber_crash_bg

        GameType.RussianLotto.sportId -> DrawableRes.cyber_russian_lotto

        GameType.ZentaLio.sportId -> DrawableRes.cyber_sea_battle_bg

        GameType.VictoryFormula.sportId -> DrawableRes.cyber_victory_formula_bg

        GameType.Crystal.sportId -> DrawableRes.cyber_crystal_bg

        else -> ColorRes.black
    }
