package rewardsystem

/** The app's reward system feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class RewardSystemFeature
