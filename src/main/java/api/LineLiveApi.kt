package api

import com.melvorix.onexcore.data.errors.ErrorsCode
import core.result.ServiceResult
import games.GameCoefResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The back end's games with their coefficients, before their start ("line") or being played ("live"). */
interface LineLiveApi {
    /** The games of the mode [ixriTia] (an `IxriTiaType.path`) that the query [params] asks for. */
    @GET("LineLive/{mode}/GameCoefs")
    suspend fun getLines(
        @Path("mode") ixriTia: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): ServiceResult<List<GameCoefResponse>, ErrorsCode>
}
