package secret

/**
 * What the application graph gives the features that ask for a SecretDependency.
 */
interface SecretDependency
