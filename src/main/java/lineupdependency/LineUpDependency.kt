package lineupdependency

/** The line-up dependency, as the main statistic graph takes it: handed on to its view models, which call none of its members. */
class LineUpDependency
