package config

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import network.ServiceGenerator
import remoteconfigmodels.RemoteConfigModel
import retrofit2.http.GET

/**
 * The remote config: loaded from the back end and kept in [preferences], so the last one loaded is
 * what the app runs with, also after a restart. Until one has been loaded it is the default
 * [RemoteConfigModel].
 */
class ConfigRepository(
    private val serviceGenerator: ServiceGenerator,
    private val preferences: SharedPreferences,
    private val gson: Gson = Gson(),
) {
    @Volatile
    private var cached: RemoteConfigModel? = null

    /** A config stored from elsewhere (another screen's load, a demo config) is read again on the next use. */
    private val storedConfigListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == KEY_CONFIG || key == null) cached = null
    }.also(preferences::registerOnSharedPreferenceChangeListener)

    /** The config kept now. */
    fun getConfig(): RemoteConfigModel = cached ?: readStored().also { cached = it }

    /** Loads the config from the back end, keeps it and returns it. */
    suspend fun loadConfig(): RemoteConfigModel {
        val config = serviceGenerator.getService(RemoteConfigApi::class).getConfig()
        preferences.edit().putString(KEY_CONFIG, gson.toJson(config)).apply()
        cached = config
        return config
    }

    /** Drops the kept config; until the next load the app runs with the default one. */
    fun clear() {
        preferences.edit().remove(KEY_CONFIG).apply()
        cached = null
    }

    private fun readStored(): RemoteConfigModel {
        val json = preferences.getString(KEY_CONFIG, null) ?: return RemoteConfigModel()
        return try {
            gson.fromJson(json, RemoteConfigModel::class.java) ?: RemoteConfigModel()
        } catch (error: JsonParseException) {
            RemoteConfigModel()
        }
    }

    /** The back end's remote config. */
    interface RemoteConfigApi {
        @GET("/RemoteConfig/GetConfig")
        suspend fun getConfig(): RemoteConfigModel
    }

    companion object {
        const val PREFERENCES = "remote_config"
        private const val KEY_CONFIG = "config"
    }
}
