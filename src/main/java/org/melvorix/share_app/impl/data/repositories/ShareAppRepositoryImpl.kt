/*
 * Builds the app's share link by requesting domain info for the current server, group and country,
 * then mapping the returned value to a ShareAppLink.
 */
package org.melvorix.share_app.impl.data.repositories

import shareapprepositories.ShareAppRepository
import shareappdatasources.ShareAppRemoteDataSource
import requestparams.RequestParamsDataSource
import shareappmodels.ShareAppLink
import shareappmappers.mapShareAppLink

class ShareAppRepositoryImpl(
    private val shareAppRemoteDataSource: ShareAppRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource
) : ShareAppRepository {
    /**
     * The server id, group id and country are read again on every call, and extractValue unwraps
     * the response before mapping.
     */
    override suspend fun getAppLink(): ShareAppLink = mapShareAppLink(
        shareAppRemoteDataSource.getDomainInfo(
            requestParamsDataSource.getServerId(),
            requestParamsDataSource.groupId,
            requestParamsDataSource.country()
        ).extractValue()
    )
}
