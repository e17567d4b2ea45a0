package feedkind

import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.ui_common.utils.retry.RetryMode

/** The back end's path part and the retry rule of a [FeedKind]. */
object FeedKindMapper {
    /** The feed's path part in the back end's requests. */
    fun map(feedKind: FeedKind): String = when (feedKind) {
        FeedKind.LINE -> "line"
        FeedKind.LIVE -> "live"
    }

    /** A live feed is asked again until it answers; a line feed gives up after a few tries. */
    fun toRetryMode(feedKind: FeedKind): RetryMode = when (feedKind) {
        FeedKind.LINE -> RetryMode.Limited(3)
        FeedKind.LIVE -> RetryMode.Endless
    }
}
