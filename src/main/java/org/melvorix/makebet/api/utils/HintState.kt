package org.melvorix.makebet.api.utils

/** What the hint under a stake field shows: the limits, or that the stake is below or above them. */
enum class HintState { LIMITS, MIN_ERROR, MAX_ERROR }
