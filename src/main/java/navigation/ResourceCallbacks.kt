package navigation

/** The resource callbacks given to the phone-code screen; it reads its texts through ResourceManager. */
class ResourceCallbacks
