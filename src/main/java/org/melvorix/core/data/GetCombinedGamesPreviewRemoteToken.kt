/*
 * Returns the given token unchanged, with no lookup or suspension.
 */
package org.melvorix.core.data

internal suspend fun getCombinedGamesPreviewRemoteToken(token: String): String {
    return token
}
