package org.galtalin.aggregator.api.domain.model

/** A category of casino games, by its id on the back end. */
interface GameCategory {
    val categoryId: Long

    /** The categories that every partition has. */
    enum class Default(override val categoryId: Long) : GameCategory {
        POPULAR(10L),
        NEW(11L),

        /** The games recommended to the user. */
        RECOMMENDED(1L),

        /** The live casino's games. */
        LIVE_AGGREGATOR(2L),

        /** No category: a search's results, from all categories. */
        UNKNOWN(-1L),
    }
}
