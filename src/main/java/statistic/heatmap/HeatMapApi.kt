package statistic.heatmap

import service.ApiService
import heatmapdata.HeatMapResponse
import hd1.f_2
import hd1.i_2
import hd1.u_2
import responses.ResultWrapper

@ApiService
interface HeatMapApi {

    @f_2("statisticGame/v2/HeatMap")
    suspend fun getHeatMapStatistics(
        @i_2("Accept") acceptHeader: String = "application/vnd.xenvelop+json",
        @u_2 paramsMap: Map<String, @JvmSuppressWildcards Any?>
    ): ResultWrapper<HeatMapResponse>
}
