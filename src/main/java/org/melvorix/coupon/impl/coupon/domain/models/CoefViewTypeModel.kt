package org.melvorix.coupon.impl.coupon.domain.models

/** How coefficients are written; [id] is the back end's code. */
enum class CoefViewTypeModel(val id: Int) { DECIMAL(0), ENGLISH(1), AMERICAN(2) }
