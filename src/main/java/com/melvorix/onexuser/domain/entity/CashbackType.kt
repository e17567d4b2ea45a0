package com.melvorix.onexuser.domain.entity

/** Which cashback the user has chosen; [id] is the back end's code. */
enum class CashbackType(val id: Int) {
    NONE(0),
    SPORT(1),
    CASINO(2);

    companion object {
        /** The type with the back end's code [id]; NONE for an unknown code. */
        fun fromId(id: Int): CashbackType = entries.firstOrNull { it.id == id } ?: NONE
    }
}
