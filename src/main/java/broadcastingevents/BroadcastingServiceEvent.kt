package broadcastingevents

/** What the broadcast player service asks of the game screen. */
sealed interface BroadcastingServiceEvent {
    /** Show one of the broadcast cards. */
    sealed interface ShowCard : BroadcastingServiceEvent {
        data object Broadcasting : ShowCard

        data object Zone : ShowCard
    }

    /** The service stopped. */
    data object Stopped : BroadcastingServiceEvent
}
