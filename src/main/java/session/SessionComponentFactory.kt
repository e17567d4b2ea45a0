/*
 * Builds a SessionComponent from a ComponentLambdaProvider; callers reach the factory only through
 * the static builder(), because its constructor is private.
 */
package session

import sessiondeps.ComponentLambdaProvider

class SessionComponentFactory private constructor() {
    fun create(provider: ComponentLambdaProvider): SessionComponent = SessionComponent(provider)

    companion object {
        @JvmStatic
        fun builder(): SessionComponentFactory = SessionComponentFactory()
    }
}
