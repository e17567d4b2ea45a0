package gameutils

/**
 * The helpers of the sports game cards (scores, times), as the main (popular) screen's graph takes it: handed on to the popular page's graph,
 * which calls none of its members (they come with the screens that use them).
 */
class GameUtilsProvider
