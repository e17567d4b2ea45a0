/*
 * Fetches special event info from the remote source on the IO dispatcher, converts it to models
 * and stores the list in the local source. getSpecialEventInfo reads only that stored copy, so
 * preloadSpecialEventInfo must have completed for it to reflect the remote data. isTestEnable is
 * passed through to the remote load unchanged.
 */
package org.melvorix.special_event.impl.main.data.eventinfo

import kotlinx.coroutines.withContext
import com.melvorix.onexcore.BadDataResponseException
import org.melvorix.special_event.api.main.domain.eventinfo.model.SpecialEventInfoModel
import coroutines.CoroutineDispatchers
import eventinfolocal.SpecialEventInfoLocalDataSource
import eventinfomapper.toSpecialEventInfoModel
import eventinforemote.SpecialEventInfoRemoteDataSource
import eventinforepository.SpecialEventInfoRepository

internal class SpecialEventInfoRepositoryImpl(
    private val specialEventInfoRemoteDataSource: SpecialEventInfoRemoteDataSource,
    private val specialEventInfoLocalDataSource: SpecialEventInfoLocalDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) : SpecialEventInfoRepository {

    override fun getSpecialEventInfo(): List<SpecialEventInfoModel> {
        return specialEventInfoLocalDataSource.getSpecialEventInfo()
    }

    /**
     * If the response has no items list, nothing is saved and BadDataResponseException is thrown.
     * An empty items list is still saved, replacing nothing with an empty list.
     */
    override suspend fun preloadSpecialEventInfo(isTestEnable: Boolean, last: Boolean) {
        withContext(coroutineDispatchers.io()) {
            specialEventInfoRemoteDataSource.loadSpecialEventInfo(isTestEnable)
                .value
                .items
                ?.filter {
                    // With last set, entries without lastData are skipped
                    if (last) {
                        it.lastData != null
                    } else {
                        // Without last, every item is kept, including those whose lastData is
                        // null.
                        true
                    }
                }
                ?.map {
                    it.toSpecialEventInfoModel()
                }?.let { preloadedList ->
                    specialEventInfoLocalDataSource.saveSpecialEventInfo(preloadedList)
                } ?: throw BadDataResponseException()
        }
    }
}
