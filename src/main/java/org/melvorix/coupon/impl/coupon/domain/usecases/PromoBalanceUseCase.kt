package org.melvorix.coupon.impl.coupon.domain.usecases

import com.melvorix.onexuser.data.session.UserSessionDataSource

/** The account a promo-code bet is placed for: the signed-in user's main account (its id is the user's id); 0 for a guest. */
class PromoBalanceUseCase(private val session: UserSessionDataSource) {
    operator fun invoke(): Long = if (session.isAuthorized()) session.userId() else 0L
}
