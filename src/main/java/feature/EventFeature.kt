package feature

/** The statistic core's event feature: the statistic core hands it on; its screens come with their own graphs. */
interface EventFeature
