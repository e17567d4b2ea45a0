package tax

import android.content.SharedPreferences
import org.melvorix.betting.core.tax.domain.usecase.ClearTaxStatusModelUseCase
import org.melvorix.betting.core.tax.domain.usecase.SetAllowedRequestTaxesUseCase

/** The tax feature: the user's tax state, kept in [preferences], and its use cases. */
class TaxFeature(private val preferences: SharedPreferences) {
    fun clearTaxStatusModelUseCase() = ClearTaxStatusModelUseCase(preferences)

    fun setAllowedRequestTaxesUseCase() = SetAllowedRequestTaxesUseCase(preferences)
}
