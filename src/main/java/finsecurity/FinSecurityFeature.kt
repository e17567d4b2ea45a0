package finsecurity

/** The app's fin security feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class FinSecurityFeature
