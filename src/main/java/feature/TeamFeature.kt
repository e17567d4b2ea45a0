package feature

/** The statistic core's team feature: the statistic core hands it on; its screens come with their own graphs. */
interface TeamFeature
