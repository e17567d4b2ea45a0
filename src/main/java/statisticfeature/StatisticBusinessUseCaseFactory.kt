/*
 * Dagger-style factory: get reads all three providers and builds a new StatisticBusinessUseCase on
 * each call, and create is the static way to make the factory.
 */
package statisticfeature

import dagger.internal.Factory
import javax.inject.Provider
import services.GetServiceUseCase
import themeusecase.GetThemeUseCase

/** Makes the statistic screens' betting use case. */
class StatisticBusinessUseCaseFactory(
    private val getServiceUseCase: Provider<GetServiceUseCase>,
    private val featureUseCase: Provider<StatisticFeatureUseCase>,
    private val getThemeUseCase: Provider<GetThemeUseCase>,
) : Factory<StatisticBusinessUseCase> {
    override fun get() = StatisticBusinessUseCase(getServiceUseCase.get(), featureUseCase.get(), getThemeUseCase.get())

    companion object {
        // @JvmStatic lets Java code call create on the class itself instead of through Companion.
        @JvmStatic
        fun create(
            getServiceUseCase: Provider<GetServiceUseCase>, featureUseCase: Provider<StatisticFeatureUseCase>, getThemeUseCase: Provider<GetThemeUseCase>,
        ) = StatisticBusinessUseCaseFactory(getServiceUseCase, featureUseCase, getThemeUseCase)
    }
}
