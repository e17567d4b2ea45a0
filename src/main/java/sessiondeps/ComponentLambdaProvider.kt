package sessiondeps

import session.SessionDependency

/**
 * Reads the application graph's session dependencies when they are first needed.
 */
fun interface ComponentLambdaProvider {
    fun get(): SessionDependency
}
