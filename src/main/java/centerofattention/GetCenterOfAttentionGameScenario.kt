package centerofattention

/**
 * The game that the popular page puts in the centre of attention, as the main (popular) screen's graph takes it: handed on to the popular page's graph,
 * which calls none of its members (they come with the screens that use them).
 */
class GetCenterOfAttentionGameScenario
