package crypt

/**
 * What the application graph gives the features that ask for a CryptDependency.
 */
interface CryptDependency
