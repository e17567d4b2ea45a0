/*
 * Loads the documents available for a country, cache first. The local data source is read first,
 * and only when it has nothing for that country is the server queried, the reply mapped to models,
 * stored locally and returned.
 */
package org.melvorix.personal.impl.data.repositories

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import personaldatasources.DocumentsLocalDataSource
import personaldatasources.DocumentsRemoteDataSource
import personalmappers.DocumentMapper
import personalmodels.DocumentModel
import personalrepositories.DocumentsRepository
import requestparams.RequestParamsDataSource

class DocumentsRepositoryImpl(
    documentsRemoteDataSource: DocumentsRemoteDataSource,
    documentsLocalDataSource: DocumentsLocalDataSource,
    val requestParamsDataSource: RequestParamsDataSource,
    val coroutineDispatchers: CoroutineDispatchers
) : DocumentsRepository {

    val remoteDataSource: DocumentsRemoteDataSource = documentsRemoteDataSource

    val localDataSource: DocumentsLocalDataSource = documentsLocalDataSource

    override suspend fun getDocuments(countryId: Int): List<DocumentModel> {
        // This read runs on the caller's dispatcher; only the remote branch switches to the io
        // dispatcher.
        val localDocuments = localDataSource.getDocuments(countryId)
        // Nothing cached for this country: load from the server and cache the result
        if (localDocuments.isEmpty()) {
            return withContext(coroutineDispatchers.io) {
                // Language and partner id are read from the request params at the moment of each
                // fetch, not stored in the repository.
                val remoteDocuments = remoteDataSource.fetchDocuments(
                    countryId = countryId,
                    language = requestParamsDataSource.getLanguage(),
                    partnerId = requestParamsDataSource.getPartnerId()
                )
                remoteDocuments.unwrap().map {
                    DocumentMapper.map(it)
                }.also {
                    // Saving happens before the list is returned, so later calls for this country
                    // hit the cache. An empty server reply is saved too, yet the next call still
                    // goes to the server because the cache still reads as empty.
                    localDataSource.saveDocuments(countryId, it)
                }
            }
        }
        return localDocuments
    }
}
