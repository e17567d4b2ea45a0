/*
 * Fetches the currency list for one country from CurrencyApi, sending the app, group, partner and
 * language values from RequestParamsDataSource with the country id. Each returned item is wrapped
 * in CutCurrency.
 */
package com.melvorix.onexuser.domain.repositories

import T8.CurrencyApi
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import n9.CutCurrency

class CutCurrencyRepository(
    private val requestParamsDataSource: RequestParamsDataSource,
    serviceGenerator: ServiceGenerator
) {

    /**
     * The lambda calls getService each time it is invoked, so each getCutCurrencies call gets the
     * API afresh.
     */
    private val serviceProvider: () -> CurrencyApi = { provideCurrencyApi(serviceGenerator) }

    private fun provideCurrencyApi(serviceGenerator: ServiceGenerator): CurrencyApi {
        return serviceGenerator.getService(CurrencyApi::class)
    }

    suspend fun getCutCurrencies(countryId: Int): List<CutCurrency> {
        val api = serviceProvider()
        return api.getCutCurrencies(
            requestParamsDataSource.appId,
            requestParamsDataSource.groupId,
            requestParamsDataSource.partner,
            countryId,
            requestParamsDataSource.lang
        ).value.map { CutCurrency(it) }
    }
}
