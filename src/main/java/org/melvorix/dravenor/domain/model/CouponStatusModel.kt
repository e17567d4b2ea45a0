package org.melvorix.dravenor.domain.model

/**
 * The state of a placed bet, [id] being the back end's code. [types] are the histories the state
 * shows in; [sale] says which sale switch must be on for it to show (null: always).
 */
enum class CouponStatusModel(val id: Int, val types: Set<DraveNorTypeModel>, val sale: Sale? = null) {
    ACCEPTED(1, setOf(DraveNorTypeModel.EVENTS, DraveNorTypeModel.TOTO, DraveNorTypeModel.JACKPOT)),
    WIN(2, setOf(DraveNorTypeModel.EVENTS, DraveNorTypeModel.TOTO, DraveNorTypeModel.JACKPOT)),
    LOST(3, setOf(DraveNorTypeModel.EVENTS, DraveNorTypeModel.TOTO, DraveNorTypeModel.JACKPOT)),
    RETURN(4, setOf(DraveNorTypeModel.EVENTS)),
    SOLD(5, setOf(DraveNorTypeModel.EVENTS), Sale.FULL),
    PARTIALLY_SOLD(6, setOf(DraveNorTypeModel.EVENTS), Sale.PART),
    AUTO_SOLD(7, setOf(DraveNorTypeModel.EVENTS), Sale.AUTO),
    AUTOBET_WAITING(8, setOf(DraveNorTypeModel.AUTO)),
    AUTOBET_ACTIVATED(9, setOf(DraveNorTypeModel.AUTO)),
    AUTOBET_CANCELED(10, setOf(DraveNorTypeModel.AUTO));

    /** The sale switches that make a state show. */
    enum class Sale { FULL, PART, AUTO }
}
