package com.melvorix.onexcore.utils

/** How an amount is written: [AMOUNT] with two decimals, [LIMIT] without trailing zeros. */
enum class ValueType { AMOUNT, LIMIT }
