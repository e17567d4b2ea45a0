package broadcast

/** What a game offers to watch: a video stream and/or an animated zone. */
data class GameBroadcastModel(
    val info: BroadcastInfo,
    val videoAvailable: Boolean,
    val zoneAvailable: Boolean,
    /** Whether the screen switches to the broadcast card by itself once one is there. */
    val autoSwitchEnabled: Boolean,
) {
    val broadcastAvailable: Boolean get() = videoAvailable || zoneAvailable
    val hasVideo: Boolean get() = videoAvailable
    val hasZone: Boolean get() = zoneAvailable
    /** Whether the broadcast card opens by itself when the screen opens. */
    val openOnStart: Boolean get() = autoSwitchEnabled

    fun broadcastInfo(): BroadcastInfo = info

    /** The game a broadcast belongs to and the stream's kind and id. */
    data class BroadcastInfo(
        private val gameId: Long,
        private val live: Boolean,
        private val finished: Boolean,
        private val sportId: Long,
        private val videoType: Int,
        private val videoId: String,
        private val subGameId: Long,
    ) {
        fun gameId() = gameId
        fun isLive() = live
        fun isFinished() = finished
        fun sportId() = sportId
        fun videoType() = videoType
        fun videoId() = videoId
        fun subGameId() = subGameId
    }
}
