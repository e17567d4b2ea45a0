package hiddenbetting

/** The app's hidden betting feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class HiddenBettingFeature
