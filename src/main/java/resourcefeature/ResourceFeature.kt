package resourcefeature

/** The resource feature, as the main statistic graph takes it: handed to the game delegate, which calls none of its members. */
class ResourceFeature
