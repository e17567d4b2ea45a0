package taxdatasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxmodel.TaxStatus

/** The toto tax status loaded last, while the app runs; observers get each status saved. */
class TotoBetTaxLocalDataSource {
    private val status = MutableStateFlow<TaxStatus?>(null)

    fun observeTaxStatus(): Flow<TaxStatus> = status.filterNotNull()

    fun getTaxStatus(): TaxStatus? = status.value

    fun saveTaxStatus(taxStatus: TaxStatus) {
        status.value = taxStatus
    }

    fun clear() {
        status.value = null
    }
}
