package shake

/** Reacts to the device being shaken. */
class ShakeFeature
