/*
 * Converts a ResultPayload into a ResultItem, using 0 or an empty string for null fields and
 * setting isCurrentPlayer to false.
 */
package app.mapping

import remote.ResultsResponse.ResultPayload
import results.ResultItem

public fun ResultPayload.toResultItem(): ResultItem {
    return ResultItem(
        id = backendId ?: 0,
        name = displayName ?: "",
        value = status ?: "",
        metricId = completionIndicator ?: "",
        isCurrentPlayer = false,
    )
}
