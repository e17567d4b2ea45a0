package dailytasks.api

/** The daily tasks feature, as the casino's and the main screen's graphs take it. */
interface DailyTasksFeature
