/*
 * Fetches the virtual-games categories for a section page through a Retrofit interface built by
 * `ServiceGenerator`. The use case maps the page to its request value and adds the common request
 * params as extra query entries.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase

import com.google.gson.annotations.SerializedName
import network.ServiceGenerator
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.api.domain.entity.toRequestValue
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The back end's virtual-games categories. */
interface VirtualGamesCategoriesApi {
    /**
     * The fixed query values go first; the QueryMap entries are appended as further query
     * parameters.
     */
    @GET("cyberGame/v1/virtual/categories")
    suspend fun getCategories(
        @Query("cyberType") cyberType: Int,
        @Query("virtual") virtual: Boolean,
        @Query("countryId") countryId: Int,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    ): List<VirtualGameCategoryModel>
}

/** A virtual-games category and its disciplines (sports). */
data class VirtualGameCategoryModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("disciplines") val disciplines: List<Discipline>?,
) {
    /**
     * Only the discipline id is read from each item of the JSON array.
     */
    data class Discipline(@SerializedName("id") val id: Long)
}

/** The categories of section [cyberGamesPage] that country [countryId] may see. */
class GetVirtualGamesCategoriesUseCase(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
) {
    /**
     * The service is obtained from the generator on every call, and a failed request propagates to
     * the caller.
     */
    suspend operator fun invoke(cyberGamesPage: CyberGamesPage, isVirtual: Boolean, countryId: Int): List<VirtualGameCategoryModel> =
        serviceGenerator.getService(VirtualGamesCategoriesApi::class)
            .getCategories(cyberGamesPage.toRequestValue(), isVirtual, countryId, requestParams.getRequestParams())
}
