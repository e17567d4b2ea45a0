/*
 * Holds one in-memory shared flow of game models, which the repository emits into and screens
 * collect from.
 */
package org.melvorix.cyber.game.universal.impl.data.source

import gamemodel.UniversalGameModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CyberUniversalLocalDataSource {
    /**
     * The flow is created once under a lock, so every caller of the getters and emitModel works on
     * the same instance.
     */
    private val flowHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createModelsFlow()
    }

    fun getModels(): Flow<UniversalGameModel> {
        return getMutableModels()
    }

    fun getMutableModels(): MutableSharedFlow<UniversalGameModel> {
        return flowHolder
    }

    suspend fun emitModel(model: UniversalGameModel) {
        getMutableModels().emit(model)
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value. A
     * value emitted while no one collects is dropped, and late collectors see only later models.
     */
    private fun createModelsFlow(): MutableSharedFlow<UniversalGameModel> =
        MutableSharedFlow()
}
