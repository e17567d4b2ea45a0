package finsecuritytimelimit

/** The app's check time limit fin security scenario, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class CheckTimeLimitFinSecurityV2Scenario
