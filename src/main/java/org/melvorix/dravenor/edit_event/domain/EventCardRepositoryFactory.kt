/*
 * Supplies Dagger with the repository that reads the coupon being edited. The BetCouponView
 * provider is read on each get(), and its out projection accepts providers of any BetCouponView
 * subtype.
 */
package org.melvorix.dravenor.edit_event.domain

import app.dravenor.coupon.BetCouponView
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new [EventCardRepository] from its providers on each get(). */
class EventCardRepositoryFactory(private val betCouponView: Provider<out BetCouponView>) : Factory<EventCardRepository> {
    override fun get() = EventCardRepository(betCouponView.get())

    companion object {
        @JvmStatic
        fun create(betCouponView: Provider<out BetCouponView>) = EventCardRepositoryFactory(betCouponView)
    }
}
