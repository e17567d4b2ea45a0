package fatman

import authlogging.AuthFatmanLogger
import favoritefatman.FatmanFeatureStateDependency
import fatmanlogger.FatmanFeatureDependency
import sport.SportService

/**
 * The feature of the fatman event log (the app's own log of user actions, each sent as a numeric
 * event id with its screen name): features receive it to get the loggers of their screens.
 *
 * `app.di.factories.FatmanFeatureProvider` reads one property per logger; those whose types are
 * in the program are here.
 */
interface FatmanFeature {
    /** The event log itself: an event id with its screen and extra information. */
    val analytics: FatmanFeatureDependency

    /** The logger of the favourites screen's tabs. */
    val balance: FatmanFeatureStateDependency

    /** The logger of the balance dialog. */
    val sport: SportService

    /** The logger of the logout dialog's result. */
    val bet: AuthFatmanLogger

    /** The log's history, which the edit-event screen takes. */
    fun historyRepository(): historydata.HistoryRepository
}
