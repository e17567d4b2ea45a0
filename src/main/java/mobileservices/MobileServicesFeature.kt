package mobileservices

/** The app's mobile services feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class MobileServicesFeature
