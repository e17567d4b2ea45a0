package democonfig

/** The demo-mode config feature, handed on to the settings graphs. */
class DemoConfigFeature
