package calendarevent

/** The calendar-event feature (holiday themes and event banners), handed on to the screens' graphs. */
class CalendarEventFeature
