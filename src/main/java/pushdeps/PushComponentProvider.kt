package pushdeps

import push.PushDependency

/**
 * Reads the application graph's push dependencies when they are first needed.
 */
fun interface PushComponentProvider {
    fun get(): PushDependency
}
