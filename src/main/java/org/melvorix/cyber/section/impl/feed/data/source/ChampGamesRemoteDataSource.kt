package org.melvorix.cyber.section.impl.feed.data.source

import app.sport.response.TopGamesResponse
import network.ServiceGenerator

/** Asks the back end for the games of the championships that [params] name, by sport. */
class ChampGamesRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    suspend fun getGames(feed: String, params: Map<String, Any>): List<TopGamesResponse> =
        serviceGenerator.getService(CyberChampsApi::class).getGames(feed, params)
}
