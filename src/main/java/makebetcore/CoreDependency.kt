package makebetcore

/**
 * What the application graph gives the features that ask for a CoreDependency.
 */
interface CoreDependency
