package taxrepository

import kotlinx.coroutines.flow.Flow
import taxmodel.TaxStatus

/** The toto tax status of the user's country. */
interface TotoBetTaxRepository {
    fun observeTaxStatus(): Flow<TaxStatus>
    suspend fun loadTaxStatus(countryId: Int, profileId: Long)
}
