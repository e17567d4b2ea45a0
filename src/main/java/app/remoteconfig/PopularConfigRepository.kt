package app.remoteconfig

import app.remoteconfig.mapping.toMainConfig
import app.remoteconfig.mapping.toPopularClassicConfig
import app.remoteconfig.mapping.toPopularTabConfig
import config.RemoteConfig
import model.MainConfig
import model.PopularClassicConfig
import model.PopularTabConfig
import network.ServiceGenerator
import retrofit2.http.GET

/**
 * Reads the remote config from the back end and maps it to the app's configs. In demo mode the
 * back end's demo config is read too, and its values go before the remote config's.
 */
class PopularConfigRepository(private val serviceGenerator: ServiceGenerator) {

    suspend fun mainConfig(demoMode: Boolean): MainConfig =
        read(demoMode) { config, demo -> config.toMainConfig(demoMode, demo) }

    suspend fun popularTabConfig(demoMode: Boolean): PopularTabConfig =
        read(demoMode) { config, demo -> config.toPopularTabConfig(demoMode, demo) }

    suspend fun popularClassicConfig(demoMode: Boolean): PopularClassicConfig =
        read(demoMode) { config, demo -> config.toPopularClassicConfig(demoMode, demo) }

    private suspend fun <T> read(demoMode: Boolean, map: (RemoteConfig, RemoteConfig?) -> T): T {
        val api = serviceGenerator.getService(RawConfigApi::class)
        return map(api.getConfig(), if (demoMode) api.getDemoConfig() else null)
    }

    /** The back end's remote config, field by field as sent. */
    interface RawConfigApi {
        @GET("/RemoteConfig/GetConfig")
        suspend fun getConfig(): RemoteConfig

        @GET("/RemoteConfig/GetDemoConfig")
        suspend fun getDemoConfig(): RemoteConfig
    }
}
