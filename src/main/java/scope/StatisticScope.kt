package scope

/** The statistic screens' scope handed to the main statistic's view model; the screen calls nothing on it. */
class StatisticScope
