package aggregatorlogger

/**
 * The fatman log of the casino tournaments shown on the popular page, as the main (popular) screen's graph takes it: handed on to the popular page's graph,
 * which calls none of its members (they come with the screens that use them).
 */
class AggregatorTournamentFatmanLogger
