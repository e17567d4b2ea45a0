package org.melvorix.coupon.impl.coupon.domain.models

/**
 * What the user accepts when a coupon's coefficient moves before the bet: every change confirmed
 * by hand, any change, or only a rise; [id] is the back end's code.
 */
enum class CoefCheckTypeModel(val id: Int) { CONFIRM_ANY_CHANGE(0), ACCEPT_ANY_CHANGE(1), ACCEPT_INCREASE(2) }
