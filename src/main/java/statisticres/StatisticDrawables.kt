package statisticres

import org.example.client.R

/** The ids of the statistic screens' drawables. */
typealias StatisticDrawables = R.drawable
