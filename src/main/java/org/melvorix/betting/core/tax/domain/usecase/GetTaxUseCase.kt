package org.melvorix.betting.core.tax.domain.usecase

import network.ServiceGenerator
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's tax on the possible win of a stake [sum] at [coef], in the currency [currencyId], for the country [countryId]. */
class GetTaxUseCase(private val serviceGenerator: ServiceGenerator) {
    suspend operator fun invoke(sum: Double, coef: Double, currencyId: Long, taxMode: TaxMode, countryId: Int): GetTaxModel =
        serviceGenerator.getService(TaxService::class).getTax(sum, coef, currencyId, taxMode.mode, countryId)
}

/** The back end's tax calculation. */
interface TaxService {
    @GET("Tax/GetTax")
    suspend fun getTax(
        @Query("sum") sum: Double,
        @Query("coef") coef: Double,
        @Query("currencyId") currencyId: Long,
        @Query("mode") mode: Int,
        @Query("countryId") countryId: Int,
    ): GetTaxModel
}
