package domainresolver

/**
 * What the application graph gives the features that ask for a DomainDependency.
 */
interface DomainDependency
