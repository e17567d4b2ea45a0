package org.melvorix.results.impl.data

import remote.ResultsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's results service. */
interface ResultsService {
    /** The games of [date] (yyyy-MM-dd) finished, of the sports [sportIds] (comma-separated; empty: all), cyber sports or not. */
    @GET("/resultcoreservice/v1/games")
    suspend fun getResults(
        @Query("date") date: String,
        @Query("sportIds") sportIds: String,
        @Query("cyber") cyber: Boolean,
        @Query("lng") language: String,
    ): ResultsResponse
}
