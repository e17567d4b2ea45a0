package user

/** The region source given to the security feature's graph; its screens read none of it. */
class RegionProvider
