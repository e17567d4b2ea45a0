package currency

import geo.GetCurrentCountryIdUseCase

/** The country whose currencies the start loads: the user's current one. */
class CancelAutoBetUseCase(private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase) {
    suspend operator fun invoke(): Int = getCurrentCountryIdUseCase()
}
