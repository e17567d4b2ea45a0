package rainbow.statistic.extensions

import rainbow.statistic.model.MainGameStatisticModel

/** True when neither team has a round result yet. */
fun isEmpty(model: MainGameStatisticModel): Boolean =
    listOf(model.firstStat, model.secondStat).all { it.primaryCounts.isEmpty() && it.secondaryCounts.isEmpty() }
