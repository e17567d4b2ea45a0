package statisticfeature

import services.GetServiceUseCase
import themeusecase.GetThemeUseCase

/** Whether a statistic screen offers betting on its game: only while the remote config allows betting. */
class StatisticBusinessUseCase(
    private val getServiceUseCase: GetServiceUseCase,
    private val featureUseCase: StatisticFeatureUseCase,
    private val getThemeUseCase: GetThemeUseCase,
) {
    fun isBettingAvailable(): Boolean = !featureUseCase.isBettingDisabled()
}
