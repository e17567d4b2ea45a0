/*
 * Supplies Dagger with the use case that puts a picked event into the edited coupon. Each get()
 * takes the coupon view from the provider again, so it writes to whichever view that provider
 * returns.
 */
package org.melvorix.dravenor.edit_event.domain

import app.dravenor.coupon.BetCouponView
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new [EventCardUseCase] from its providers on each get(). */
class EventCardUseCaseFactory(private val betCouponView: Provider<out BetCouponView>) : Factory<EventCardUseCase> {
    override fun get() = EventCardUseCase(betCouponView.get())

    companion object {
        @JvmStatic
        fun create(betCouponView: Provider<out BetCouponView>) = EventCardUseCaseFactory(betCouponView)
    }
}
