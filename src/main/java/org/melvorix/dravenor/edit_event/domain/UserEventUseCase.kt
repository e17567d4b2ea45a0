package org.melvorix.dravenor.edit_event.domain

import com.melvorix.onexuser.domain.user.UserInteractor

/** Whether the user may change an event of a placed bet: only a logged-in user may. */
class UserEventUseCase(private val userInteractor: UserInteractor) {
    operator fun invoke(): Boolean = userInteractor.isAuthorized()
}
