/*
 * Supplies the slot game's symbol images and its table of winning lines. Two parallel arrays of
 * drawable resource ids, plain and selected, list the eleven symbols in one fixed order. Index i
 * names the same symbol in both arrays and in the combination table. getCombinationDrawables turns
 * rows of symbol indices into rows of icon drawables by indexing into getIconDrawables, which
 * resolves every id through the stored context. The combination table is built once, when the
 * object is constructed.
 */
package org.melvorix.pandoraslots.presentation.views

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import drawableresources.ResourceDrawables
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.A
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.CERBERUS
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.COIN
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.GORGON
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.J
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.JACKPOT
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.K
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.LION
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.MINOTAUR
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.Q
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum.WILD
import slotmodels.SlotCombination
import slotmodels.SlotCombinationTable
import org.example.client.R.drawable as PandoraSlotsResources

/**
 * Holds the context only to resolve drawables, and loading waits until a getter is called, so
 * construction touches no resources.
 */
class PandoraSlotsDrawables(context: Context) {

    val appContext: Context = context

    /**
     * Computed once during construction; createCombinations reads no other field, so its place
     * before the id arrays in initialization order does not matter.
     */
    val slotCombinations: SlotCombinationTable = createCombinations()

    /**
     * Same symbol order as iconIds, which getSelectedIconDrawables relies on, so a symbol added or
     * moved here must move the same way there.
     */
    val selectedIconIds = intArrayOf(
        PandoraSlotsResources.pandora_slots_cerberus_selected,
        PandoraSlotsResources.pandora_slots_gorgon_selected,
        PandoraSlotsResources.pandora_slots_minotaur_selected,
        PandoraSlotsResources.pandora_slots_lion_selected,
        PandoraSlotsResources.pandora_slots_a_selected,
        PandoraSlotsResources.pandora_slots_k_selected,
        PandoraSlotsResources.pandora_slots_q_selected,
        PandoraSlotsResources.pandora_slots_j_selected,
        PandoraSlotsResources.pandora_slots_wild_selected,
        PandoraSlotsResources.pandora_slots_bonus_coin_selected,
        PandoraSlotsResources.pandora_slots_jackpot_selected
    )

    /**
     * Position is the symbol index used by getCombinationDrawables: 0 is cerberus, 4 is A, 8 is
     * wild, 10 is jackpot.
     */
    val iconIds: IntArray = intArrayOf(
        PandoraSlotsResources.pandora_slots_cerberus,
        PandoraSlotsResources.pandora_slots_gorgon,
        PandoraSlotsResources.pandora_slots_minotaur,
        PandoraSlotsResources.pandora_slots_lion,
        PandoraSlotsResources.pandora_slots_a,
        PandoraSlotsResources.pandora_slots_k,
        PandoraSlotsResources.pandora_slots_q,
        PandoraSlotsResources.pandora_slots_j,
        PandoraSlotsResources.pandora_slots_wild,
        PandoraSlotsResources.pandora_slots_bonus_coin,
        PandoraSlotsResources.pandora_slots_jackpot
    )

    // Each winning combination is three identical symbols paying the symbol's coefficient
    fun createCombinations(): SlotCombinationTable {
        val cerberusCombination = SlotCombination(
            listOf(
                CERBERUS.value,
                CERBERUS.value,
                CERBERUS.value
            ),
            CERBERUS.coeff
        )
        val gorgonCombination = SlotCombination(
            listOf(
                GORGON.value,
                GORGON.value,
                GORGON.value
            ),
            GORGON.coeff
        )
        val minotaurCombination = SlotCombination(
            listOf(
                MINOTAUR.value,
                MINOTAUR.value,
                MINOTAUR.value
            ),
            MINOTAUR.coeff
        )
        val lionCombination = SlotCombination(
            listOf(
                LION.value,
                LION.value,
                LION.value
            ),
            LION.coeff
        )
        val aCombination = SlotCombination(
            listOf(
                A.value,
                A.value,
                A.value
            ),
            A.coeff
        )
        val kCombination = SlotCombination(
            listOf(
                K.value,
                K.value,
                K.value
            ),
            K.coeff
        )
        val qCombination = SlotCombination(
            listOf(
                Q.value,
                Q.value,
                Q.value
            ),
            Q.coeff
        )
        val jCombination = SlotCombination(
            listOf(
                J.value,
                J.value,
                J.value
            ),
            J.coeff
        )
        val wildCombination = SlotCombination(
            listOf(
                WILD.value,
                WILD.value,
                WILD.value
            ),
            WILD.coeff
        )
        val coinCombination = SlotCombination(
            listOf(
                COIN.value,
                COIN.value,
                COIN.value
            ),
            COIN.coeff
        )
        val jackpotCombination = SlotCombination(
            listOf(
                JACKPOT.value,
                JACKPOT.value,
                JACKPOT.value
            ),
            JACKPOT.coeff
        )
        // The list follows the same symbol order as iconIds, cerberus first and jackpot last,
        // eleven entries in all.
        return SlotCombinationTable(
            listOf(
                cerberusCombination,
                gorgonCombination,
                minotaurCombination,
                lionCombination,
                aCombination,
                kCombination,
                qCombination,
                jCombination,
                wildCombination,
                coinCombination,
                jackpotCombination
            )
        )
    }

    // An empty row yields an empty array; otherwise the first three symbol indices are mapped to icons
    fun getCombinationDrawables(combination: Array<IntArray>): Array<Array<Drawable>> {
        // Maps row by row, so the result has one inner array per input row, in the same order.
        return combination.map {
            // A non-empty row must hold at least three indices, each from 0 to 10; a shorter row
            // or an index outside that range throws an index-out-of-bounds exception, and entries
            // past the third are ignored. Example: the row [4, 0, 8] gives the A, cerberus and
            // wild icons.
            if (it.isNotEmpty()) {
                // getIconDrawables is called once per element, so each of the three drawables
                // comes from a separately resolved array.
                arrayOf(
                    getIconDrawables()[it[0]],
                    getIconDrawables()[it[1]],
                    getIconDrawables()[it[2]]
                )
            } else {
                // Kept as an empty inner array so the output keeps the same row count as the
                // input.
                emptyArray()
            }
        }.toTypedArray()
    }

    fun getIconDrawables(): Array<Drawable> =
        iconIds.map {
            // A null from ResourceDrawables becomes Resources.NotFoundException, so a returned
            // array never holds nulls and always has one drawable per id, eleven here.
            ResourceDrawables.getDrawable(appContext, it) ?: throw Resources.NotFoundException()
        }.toTypedArray()

    fun getSelectedIconDrawables(): Array<Drawable> =
        selectedIconIds.map {
            // Same null handling as getIconDrawables, applied to the selected-state ids in the
            // same symbol order.
            ResourceDrawables.getDrawable(appContext, it) ?: throw Resources.NotFoundException()
        }.toTypedArray()
}
