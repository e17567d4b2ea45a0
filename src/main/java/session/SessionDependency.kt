package session

/**
 * What the application graph gives the features that ask for a SessionDependency.
 */
interface SessionDependency
