/*
 * Returns the isEnabled flag of the coefficient view preferences repository, reading the property
 * on each call.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import coefview.CoefViewPrefsRepository

class IsCoefViewEnabledUseCase(
    private val coefViewPrefsRepository: CoefViewPrefsRepository,
) {
    operator fun invoke(): Boolean {
        return coefViewPrefsRepository.isEnabled
    }
}
