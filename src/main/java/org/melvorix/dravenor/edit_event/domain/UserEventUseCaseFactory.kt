/*
 * Builds a UserEventUseCase on every get() from the user interactor read from its provider at that
 * moment; create() only wraps the provider in a factory.
 */
package org.melvorix.dravenor.edit_event.domain

import com.melvorix.onexuser.domain.user.UserInteractor
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new [UserEventUseCase] from its providers on each get(). */
class UserEventUseCaseFactory(private val userInteractor: Provider<UserInteractor>) : Factory<UserEventUseCase> {
    override fun get() = UserEventUseCase(userInteractor.get())

    companion object {
        @JvmStatic
        fun create(userInteractor: Provider<UserInteractor>) = UserEventUseCaseFactory(userInteractor)
    }
}
