package limitskenya

/** The app's limits kenya feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class LimitsKenyaFeature
