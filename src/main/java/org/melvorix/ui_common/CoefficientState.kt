package org.melvorix.ui_common

/** How a coupon's priced coefficient stands against the one the user saw: the same, blocked, higher or lower. */
enum class CoefficientState { SAME, BLOCKED, HIGHER, LOWER }
