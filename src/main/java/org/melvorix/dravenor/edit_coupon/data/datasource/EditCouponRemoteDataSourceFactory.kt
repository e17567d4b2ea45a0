/*
 * Supplies Dagger with the edit-coupon remote data source. The ServiceGenerator is taken from its
 * provider inside get(), not at construction, so it is resolved only when a source is built.
 */
package org.melvorix.dravenor.edit_coupon.data.datasource

import dagger.internal.Factory
import javax.inject.Provider
import network.ServiceGenerator

/** Builds a new [EditCouponRemoteDataSource] on each get(). */
class EditCouponRemoteDataSourceFactory(private val serviceGenerator: Provider<ServiceGenerator>) : Factory<EditCouponRemoteDataSource> {
    override fun get() = EditCouponRemoteDataSource(serviceGenerator.get())

    companion object {
        // @JvmStatic lets Java callers use create as a plain static method.
        @JvmStatic
        fun create(serviceGenerator: Provider<ServiceGenerator>) = EditCouponRemoteDataSourceFactory(serviceGenerator)
    }
}
