package coeftrack

/** The coefficient-tracking feature, as the favourites take it. */
class CoefTrackFeature
