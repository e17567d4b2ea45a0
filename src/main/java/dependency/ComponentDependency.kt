package dependency

/** The components' shared dependency, as the main statistic graph takes it; the graph reads nothing of it. */
class ComponentDependency
