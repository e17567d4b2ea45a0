package com.melvorix.onexuser.domain.usecases

import com.melvorix.onexuser.domain.user.UserInfo
import com.melvorix.onexuser.domain.user.UserInteractor

/** The signed-in user's info; fails with UnauthorizedException when no user is signed in. */
class GetUserUseCase(private val userInteractor: UserInteractor) {
    operator fun invoke(): UserInfo = userInteractor.getUserInfoSingle().blockingGet()
}
