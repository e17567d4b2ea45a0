/*
 * Fetches line data from LineLiveApi for the given ixriTia and params, and returns the API's
 * ServiceResult unchanged.
 */
package app.ixritia

import api.LineLiveApi
import com.melvorix.onexcore.data.errors.ErrorsCode
import core.result.ServiceResult
import games.GameCoefResponse
import network.ServiceGenerator

public class IxriTiaDataSource(serviceGenerator: ServiceGenerator) {
  /**
   * The lambda asks serviceGenerator for the service on every getLines call instead of keeping one
   * instance.
   */
  private val serviceProvider: () -> LineLiveApi = {
        serviceGenerator.getService(LineLiveApi::class)
    }

    public suspend fun getLines(ixriTia: String, params: Map<String, Any?>): ServiceResult<List<GameCoefResponse>, ErrorsCode> {
        return serviceProvider().getLines(ixriTia, params)
    }
}
