package domainresolver

/**
 * Resolves the back end's domain for the application graph.
 */
interface DomainResolverComponent
