package feed

/**
 * The feed feature: the line and live feeds and their subscriptions. The bet constructor's graph
 * takes it and calls none of its members.
 */
interface FeedFeature
