/*
 * Keeps a tax status in the local source, keyed by profile id and language, and fetches it from
 * the remote source only when that key changes. Readers collect the local flow from
 * observeTaxStatus, so a status saved by loadTaxStatus reaches them through that flow, not through
 * a return value.
 */
package org.melvorix.toto_bet.core.data.repository

import taxdatasource.TotoBetTaxLocalDataSource
import taxdatasource.TotoBetTaxRemoteDataSource
import taxmapper.TotoBetTaxMapper
import taxmodel.TaxStatus
import taxrepository.TotoBetTaxRepository
import taxresponse.TotoBetTaxResponse
import requestparams.RequestParamsDataSource
import kotlinx.coroutines.flow.Flow

internal class TotoBetTaxRepositoryImpl(
    private val totoBetTaxRemoteDataSource: TotoBetTaxRemoteDataSource,
    private val totoBetTaxLocalDataSource: TotoBetTaxLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) : TotoBetTaxRepository {
    override fun observeTaxStatus(): Flow<TaxStatus> {
        return totoBetTaxLocalDataSource.observeTaxStatus()
    }

    override suspend fun loadTaxStatus(countryId: Int, profileId: Long) {
        val language = requestParamsDataSource.getLanguage()
        // Skip the request when the stored status already matches this profile and language
        val isCachedFor = isCachedFor(profileId, language)
        if (!isCachedFor) {
            // The old entry is cleared before the request, so if the fetch or extractValue throws,
            // the status for the previous profile or language is not kept.
            totoBetTaxLocalDataSource.clear()
            val networkModelWrapper = totoBetTaxRemoteDataSource.getTaxStatus(
                appId = requestParamsDataSource.getAppId(),
                siteId = requestParamsDataSource.getSiteId(),
                language = language,
                groupId = requestParamsDataSource.getGroupId(),
                countryId = countryId
            )
            val networkModel: TotoBetTaxResponse = networkModelWrapper.extractValue()
            // Stamping the status with profileId and language is what lets isCachedFor match it on
            // a later call.
            val taxStatus = TotoBetTaxMapper.map(networkModel, profileId,language)
            totoBetTaxLocalDataSource.saveTaxStatus(taxStatus)
        }
    }

    /**
     * True only when a stored status exists and both fields match; the same profile with a changed
     * language gives false and forces a reload.
     */
    fun isCachedFor(profileId: Long, language: String): Boolean {
        val status = totoBetTaxLocalDataSource.getTaxStatus()
        return status != null && status.profileId == profileId && status.language == language
    }
}
