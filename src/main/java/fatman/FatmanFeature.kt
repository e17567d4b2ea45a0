package fatman

/**
 * The feature of the fatman event log (the app's own log of user actions, each sent as a numeric
 * event id with its screen name): features receive it to get the loggers of their screens.
 *
 * The loggers it hands out (`app.di.factories.FatmanFeatureProvider` reads one property per
 * logger) are themselves not in the build yet; it hands out the log's history to the edit-event screen.
 */
interface FatmanFeature {
    fun historyRepository(): historydata.HistoryRepository
}
