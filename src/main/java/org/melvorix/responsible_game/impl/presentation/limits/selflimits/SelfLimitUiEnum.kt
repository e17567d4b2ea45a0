package org.melvorix.responsible_game.impl.presentation.limits.selflimits

/** The self-exclusion periods the user can choose; [id] is the back end's id of the period, its length in days. */
enum class SelfLimitUiEnum(val id: Int) {
    DAY(1),
    WEEK(7),
    MONTH(30),
    HALF_YEAR(182),
    YEAR(365),
}
