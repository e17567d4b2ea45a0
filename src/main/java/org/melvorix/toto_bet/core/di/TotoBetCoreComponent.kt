package org.melvorix.toto_bet.core.di

import app.settings2.DebugSettings
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import network.ServiceGenerator
import org.melvorix.toto_bet.core.data.repository.TotoBetTaxRepositoryImpl
import org.melvorix.toto_bet.core.domain.usecase.GetTaxStatusUseCase
import org.melvorix.toto_bet.core.domain.usecase.IsTestModeUseCase
import org.melvorix.toto_bet.core.domain.usecase.LoadAndSaveTaxStatusScenario
import org.melvorix.toto_bet.core.domain.usecase.LoadTaxStatusUseCase
import requestparams.RequestParamsDataSource
import taxdatasource.TotoBetTaxLocalDataSource
import taxdatasource.TotoBetTaxRemoteDataSource

/**
 * The toto's common graph, kept by hand: one tax status store for the app, loaded for the signed-in
 * profile's country from the back end, and the test mode of [debugSettings].
 */
class TotoBetCoreComponent(
    serviceGenerator: ServiceGenerator,
    requestParams: RequestParamsDataSource,
    private val getProfileUseCase: GetProfileUseCase,
    private val debugSettings: DebugSettings,
) {
    private val taxRepository = TotoBetTaxRepositoryImpl(TotoBetTaxRemoteDataSource(serviceGenerator), TotoBetTaxLocalDataSource(), requestParams)

    fun loadTaxStatusUseCase() = LoadTaxStatusUseCase(taxRepository)
    fun loadAndSaveTaxStatusScenario() = LoadAndSaveTaxStatusScenario(getProfileUseCase, loadTaxStatusUseCase())
    fun getTaxStatusUseCase() = GetTaxStatusUseCase(taxRepository)
    fun isTestModeUseCase() = IsTestModeUseCase(debugSettings)
}
