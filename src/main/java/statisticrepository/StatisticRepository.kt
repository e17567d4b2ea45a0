package statisticrepository

import org.melvorix.statistic.statistic_core.data.ShortGameRepository

/** The statistic core's repository: games' main statistic (from [main]) and their header's short games. */
class StatisticRepository(main: statisticdata.StatisticRepository, val shortGameRepository: ShortGameRepository) :
    statisticdata.StatisticRepository by main
