package fatmanlogger

/** The bet constructor's logger of the fatman event log. Its graph takes it and calls none of its members. */
class GameService
