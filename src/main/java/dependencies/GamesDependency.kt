package dependencies

/**
 * What the application graph gives the features that ask for a GamesDependency.
 */
interface GamesDependency
