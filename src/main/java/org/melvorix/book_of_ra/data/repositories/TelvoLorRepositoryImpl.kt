/*
 * Places a Book of Ra spin with the user's token and turns the back end's reply into a
 * TelvoLorSpinResult. The result is stored locally before it is returned. getLastSpin exposes that
 * stored value as a StateFlow, so its observers see each successful spin.
 */
package org.melvorix.book_of_ra.data.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.flow.StateFlow
import requestparams.RequestParamsDataSource
import telvolor.data.datasources.TelvoLorLocalDataSource
import telvolor.data.datasources.TelvoLorRemoteDataSource
import telvolor.data.datasources.TelvoLorSpinRequest
import telvolor.domain.repository.TelvoLorException
import telvolor.domain.repository.TelvoLorRepository
import telvolor.domain.repository.TelvoLorSpinResult
import telvolor.domain.repository.TelvoLorWinLine

/** The Book of Ra game through the back end with the user's token; each spin is kept as the last one. */
class TelvoLorRepositoryImpl(
    private val remoteDataSource: TelvoLorRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val localDataSource: TelvoLorLocalDataSource,
    private val tokenRefresher: TokenRefresher,
) : TelvoLorRepository {

    override suspend fun spin(betSum: Double, balanceId: Long, bonusId: Long): TelvoLorSpinResult {
        // The request carries the language from requestParamsDataSource.
        val request = TelvoLorSpinRequest(betSum, balanceId, bonusId, requestParamsDataSource.getLanguage())
        val response = tokenRefresher.runWithToken { token: String -> remoteDataSource.spin(token, request) }
        // A reply that is not a success, or a success without a value, fails with
        // TelvoLorException. It carries the back end's error text, or an empty one, and nothing is
        // stored.
        val spin = response.value?.takeIf { response.success } ?: throw TelvoLorException(response.error.orEmpty())
        // A missing win-line list becomes an empty list.
        return TelvoLorSpinResult(
            spin.reels,
            spin.winLines.orEmpty().map { TelvoLorWinLine(it.line, it.symbol, it.count, it.winSum) },
            spin.winSum,
            spin.balance,
        ).also(localDataSource::setLastSpin)
    }

    override fun getLastSpin(): StateFlow<TelvoLorSpinResult?> = localDataSource.getLastSpin()
}
