package repository

import kotlinx.coroutines.flow.StateFlow

/** The sub-games a game screen's filter hides. */
interface SubGameFiltersRepository {
    fun hiddenSubGameIds(): StateFlow<Set<Long>>

    /** Shows sub-game [id] again or hides it. */
    fun setShown(id: Long, shown: Boolean)
}
