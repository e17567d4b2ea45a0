package org.galtalin.limits_kenya.impl.domain.usecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.ServiceGenerator
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.data.LimitsKenyaApi
import org.galtalin.limits_kenya.impl.data.LimitsValue
import org.galtalin.limits_kenya.impl.data.SelfExcludeRequest
import org.galtalin.limits_kenya.impl.data.SetLimitRequest

/** A limit of [group]: at most [limit] a day (null: none set), [spent] of it used today. */
data class LimitModel(val group: LimitGroupEnum, val limit: Double?, val spent: Double) {
    /** Whether the limit is used up, so the group's actions are locked. */
    val isReached: Boolean get() = limit != null && spent >= limit
}

/** The user's limits and self-exclusion as the back end last gave them. */
data class LimitsState(val limits: List<LimitModel>, val excludedUntil: Long)

/** The user's responsible-gaming limits: read, set and self-exclusion, through the back end; the last answer is kept. */
class LimitsRepository(private val serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    private val state = MutableStateFlow<LimitsState?>(null)

    private val api get() = serviceGenerator.getService(LimitsKenyaApi::class)

    suspend fun loadLimits(): LimitsState = keep(tokenRefresher.runWithToken { token: String -> api.getLimits(token).unwrap() })

    suspend fun setLimit(group: LimitGroupEnum, limit: Double): LimitsState =
        keep(tokenRefresher.runWithToken { token: String -> api.setLimit(token, SetLimitRequest(group.key, limit)).unwrap() })

    suspend fun selfExclude(days: Int): LimitsState =
        keep(tokenRefresher.runWithToken { token: String -> api.selfExclude(token, SelfExcludeRequest(days)).unwrap() })

    /** The limits as last loaded or changed; null before the first load. */
    fun observeLimits(): StateFlow<LimitsState?> = state

    private fun keep(value: LimitsValue): LimitsState = LimitsState(
        value.limits.orEmpty().map { LimitModel(LimitGroupEnum.fromKey(it.group), it.limit, it.spent ?: 0.0) },
        value.excludedUntil ?: 0L,
    ).also { state.value = it }
}

/** The user's limits, loaded again from the back end. */
class GetLimitsUseCase(private val repository: LimitsRepository) {
    suspend operator fun invoke(): LimitsState = repository.loadLimits()
}

/** The limit of one group, for its lock screen. */
class LimitsUseCase(private val repository: LimitsRepository) {
    suspend fun getLimit(group: LimitGroupEnum): LimitModel =
        (repository.observeLimits().value ?: repository.loadLimits()).limits.first { it.group == group }
}

/** Until when the user excluded themselves (s since the epoch; 0: not excluded). */
class LimitUseCase(private val repository: LimitsRepository) {
    suspend fun excludedUntil(): Long = (repository.observeLimits().value ?: repository.loadLimits()).excludedUntil
}

/** Excludes the user from play for [days] days. */
class SelfExcludeUseCase(private val repository: LimitsRepository) {
    suspend operator fun invoke(days: Int): Long = repository.selfExclude(days).excludedUntil
}
