package betssubscriptions

/** The app's bets subscriptions feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class BetsSubscriptionsFeature
