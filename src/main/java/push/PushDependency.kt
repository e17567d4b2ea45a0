package push

/**
 * What the application graph gives the features that ask for a PushDependency.
 */
interface PushDependency {
    val tokenProvider: TokenProvider
}
