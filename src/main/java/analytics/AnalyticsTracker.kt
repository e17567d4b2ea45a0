package analytics

/** The second analytics tracker handed to the phone-code screen; it sends nothing through it. */
class AnalyticsTracker
