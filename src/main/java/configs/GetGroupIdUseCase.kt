package configs

import requestparams.RequestParamsDataSource

/** The partner's group the app belongs to. */
class GetGroupIdUseCase(private val requestParamsDataSource: RequestParamsDataSource) {
    operator fun invoke(): Int = requestParamsDataSource.getGroupId()
}
