/*
 * Declares one provider for the six collaborators the registration code depends on: analytics, a
 * state store, a navigator, a router, resources and configuration, each fetched through its own
 * getter.
 */
package registration.dependencies

import registration.contracts.RegistrationAnalytics
import registration.contracts.RegistrationConfig
import registration.contracts.RegistrationNavigator
import registration.contracts.RegistrationResources
import registration.contracts.RegistrationRouter
import registration.store.RegistrationStateStore

interface RegistrationDependencies {
    fun getAnalytics(): RegistrationAnalytics
    fun getStateStore(): RegistrationStateStore
    fun getNavigator(): RegistrationNavigator
    fun getRouter(): RegistrationRouter
    fun getResources(): RegistrationResources
    fun getConfig(): RegistrationConfig
}
