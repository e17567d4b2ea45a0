package feature

/** The statistic core's match feature: the statistic core hands it on; its screens come with their own graphs. */
interface MatchFeature
