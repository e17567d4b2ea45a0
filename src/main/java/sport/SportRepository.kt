package sport

import kotlinx.coroutines.flow.Flow

/** The sports' names, as a game screen's feeds have named them. */
interface SportRepository {
    /** The name of sport [sportId], once a feed has named it. */
    fun sportName(sportId: Long): Flow<String>
}
