package com.melvorix.onexcore

import com.melvorix.onexuser.domain.user.UserInteractor
import requestparams.RequestParamsDataSource

/**
 * What the app's start commands run with: the parameters of the back end's requests and the
 * current user.
 */
class OneXCoreService(
    val requestParamsDataSource: RequestParamsDataSource,
    val userInteractor: UserInteractor,
)
