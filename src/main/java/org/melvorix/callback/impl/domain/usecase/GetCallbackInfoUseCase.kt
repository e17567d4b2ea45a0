package org.melvorix.callback.impl.domain.usecase

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase

/** The number a call back goes to unless the user types another: the phone bound to the account (empty when none is). */
class GetCallbackInfoUseCase(private val getProfileUseCase: GetProfileUseCase) {
    suspend operator fun invoke(): String = getProfileUseCase(false).phone
}
