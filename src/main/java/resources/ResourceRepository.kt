package resources

/** The resources' repository, as the main statistic graph takes it: handed on to its view models, which call none of its members. */
class ResourceRepository
