package statisticcoredata

import requestparams.RequestParamsDataSource

/** The statistic core's settings of the back end's calls: the request parameters every statistic request carries. */
class StatisticCoreRepository(private val requestParams: RequestParamsDataSource) {
    fun requestParams(): Map<String, Any> = requestParams.getRequestParams()
}
