package org.melvorix.coupon.impl.make_bet.presentation.model

/** How the coupon's coefficient moved since it was stored. */
enum class CoefChangeTypeModel { NONE, BLOCKED, CHANGE_UP, CHANGE_DOWN }
