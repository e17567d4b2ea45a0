/*
 * Fetches zip data for a ref, group and country id through ZipService, and the lambda asks the
 * service generator for the service on every call instead of holding one.
 */
package betting

import apiresponse.ResultWrapper
import network.ServiceGenerator
import zipapi.ZipService

class ZipServiceProvider(serviceGenerator: ServiceGenerator) {
    private val serviceProvider: () -> ZipService = { service(serviceGenerator) }

    private fun service(serviceGenerator: ServiceGenerator): ZipService = serviceGenerator.getService(ZipService::class)

    suspend fun loadZipData(refId: Int, groupId: Int, countryId: Int): ResultWrapper<List<Long>> =
        serviceProvider.invoke().getZipData(refId, groupId, countryId)
}
