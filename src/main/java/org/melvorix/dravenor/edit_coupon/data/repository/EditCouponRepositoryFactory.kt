/*
 * Wires the edit-coupon repository for Dagger from five providers: the remote source, the token
 * refresher, the coroutine dispatchers, the edited coupon's local store and the history bet store.
 * Each get() asks every provider in turn and passes the results straight to the repository's
 * constructor. Whether two repositories share the same local stores therefore depends only on what
 * those providers return; nothing is cached here.
 */
package org.melvorix.dravenor.edit_coupon.data.repository

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponLocalDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponRemoteDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.HistoryCouponItemLocalDataSource

/** Builds a new [EditCouponRepositoryImpl] over the given stores on each get(). */
class EditCouponRepositoryFactory(
    private val remoteDataSource: Provider<EditCouponRemoteDataSource>,
    private val tokenRefresher: Provider<TokenRefresher>,
    private val dispatchers: Provider<CoroutineDispatchers>,
    private val localDataSource: Provider<EditCouponLocalDataSource>,
    private val historyCouponItemLocalDataSource: Provider<HistoryCouponItemLocalDataSource>,
) : Factory<EditCouponRepositoryImpl> {
    /**
     * The argument order follows EditCouponRepositoryImpl's constructor. Each parameter has its
     * own type, so a swapped pair fails to compile instead of silently mixing up stores.
     */
    override fun get() = EditCouponRepositoryImpl(remoteDataSource.get(), tokenRefresher.get(), dispatchers.get(), localDataSource.get(),
        historyCouponItemLocalDataSource.get())

    companion object {
        @JvmStatic
        fun create(
            remoteDataSource: Provider<EditCouponRemoteDataSource>,
            tokenRefresher: Provider<TokenRefresher>,
            dispatchers: Provider<CoroutineDispatchers>,
            localDataSource: Provider<EditCouponLocalDataSource>,
            historyCouponItemLocalDataSource: Provider<HistoryCouponItemLocalDataSource>,
        ) = EditCouponRepositoryFactory(remoteDataSource, tokenRefresher, dispatchers, localDataSource, historyCouponItemLocalDataSource)
    }
}
