package dailytasks

/** The daily tasks feature, as the casino and main graphs take it; the brand games screens read none of it. */
interface DailyTasksFeature
