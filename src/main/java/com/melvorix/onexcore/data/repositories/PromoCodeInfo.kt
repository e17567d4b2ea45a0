package com.melvorix.onexcore.data.repositories

import requestparams.RequestParamsDataSource

/** The API repository: the parameters that every request to the back end carries (partner, group, language...). */
class PromoCodeInfo(private val apiService: RequestParamsDataSource) {
    fun getRequestParams(): Map<String, Any> = apiService.getRequestParams()
}
