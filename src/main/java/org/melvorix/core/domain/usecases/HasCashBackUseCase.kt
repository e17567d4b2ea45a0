package org.melvorix.core.domain.usecases

import com.melvorix.onexuser.domain.entity.CashbackType
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase

/** Whether the user has chosen the casino cashback, by the (cached) profile. */
class HasCashBackUseCase(private val getProfileUseCase: GetProfileUseCase) {
    suspend operator fun invoke(): Boolean = getProfileUseCase(false).cashbackType == CashbackType.CASINO
}
