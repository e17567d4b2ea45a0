package dispatchersfeature

/** The dispatchers' feature, as the main statistic graph takes it: handed on to its view models, which call none of its members. */
class DispatchersFeature
