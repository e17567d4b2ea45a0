package dependencies

/**
 * What the application graph gives the features that ask for a LineDependency.
 */
interface LineDependency
