package com.melvorix.onexcore.domain.usecase

import requestparams.RequestParamsDataSource

/** The app's id, as requests carry it. */
class GetApplicationIdUseCase(private val requestParamsDataSource: RequestParamsDataSource) {
    operator fun invoke(): String = requestParamsDataSource.getAppId()
}
