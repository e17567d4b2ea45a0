package org.galtalin.aggregator.api.domain.model

/** A category of casino games, by its id on the back end. */
interface GameCategory {
    val categoryId: Long

    /** The categories that every partition has. */
    enum class Default(override val categoryId: Long) : GameCategory {
        POPULAR(10L),
        NEW(11L),
    }
}
