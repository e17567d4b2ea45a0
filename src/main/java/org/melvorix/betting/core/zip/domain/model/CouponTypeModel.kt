package org.melvorix.betting.core.zip.domain.model

/** The kind of a coupon; [id] is the code the back end uses for it. */
enum class CouponTypeModel(val id: Int) {
    SINGLE(0),
    EXPRESS(1),
    SYSTEM(2),
    MULTI_BET(3),
    CONDITION_BET(4),
    MULTI_SINGLE(5),
    LUCKY(6),
    PATENT(7),
    CEPOCHKA(8);

    companion object {
        /** The type with the back end's code [id]; an unknown code reads as a single. */
        fun fromId(id: Int): CouponTypeModel = entries.firstOrNull { it.id == id } ?: SINGLE
    }
}
