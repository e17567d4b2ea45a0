package teamstatistic

/**
 * The team statistic feature, as the stage table's graph takes it: bound into that graph, which
 * calls none of its members (they come with the screens that use them).
 */
class TeamStatisticFeature
