package popularlogger

/**
 * The fatman log of the popular page, as the main (popular) screen's graph takes it: handed on to the popular page's graph,
 * which calls none of its members (they come with the screens that use them).
 */
class PopularFatmanLogger
