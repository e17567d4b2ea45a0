/*
 * Thin wrapper that forwards the bonus info, bonus list and bonus request calls, each with a
 * token, to a BonusService and returns its ServiceResult unchanged.
 */
package token.service

import com.melvorix.onexcore.data.errors.ErrorsCode
import network.ServiceGenerator
import core.result.ServiceResult
import javax.inject.Inject
import token.request.BonusRequest
import token.response.BonusInfo
import token.response.BonusItem

internal class ApiServiceHolder @Inject constructor (serviceGenerator: ServiceGenerator) {

    /**
     * A lambda rather than a stored service, so every call asks the ServiceGenerator again.
     */
    private val apiProvider: () -> BonusService = { serviceGenerator.createService(BonusService::class) }

    suspend fun getBonusInfo(token: String): ServiceResult<BonusInfo, ErrorsCode> {
        return apiProvider().getBonusInfo(token)
    }

    suspend fun getBonusList(
        token: String
    ): ServiceResult<List<BonusItem>, ErrorsCode> {
        return apiProvider().getBonusList(token)
    }

    suspend fun sendRequest(
        token: String,
        request: BonusRequest
    ): ServiceResult<BonusInfo, ErrorsCode> {
        return apiProvider().sendRequest(token, request)
    }
}
