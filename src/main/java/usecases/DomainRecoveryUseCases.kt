package usecases

import android.content.SharedPreferences
import network.ServiceGenerator
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The domain recovery service: it names a working domain for the app's host. */
interface DomainRecoveryApi {
    @GET
    fun recover(@Url url: String, @Query("host") host: String): Call<DomainRecoveryResponse>
}

/** A recovery service's answer. */
data class DomainRecoveryResponse(val domain: String?)

/**
 * Asks the recovery services at [mirrors], in order, for the domain that serves a request's URL;
 * the first domain named wins. Throws when none names one.
 */
class DomainRecoverUseCase(
    private val serviceGenerator: ServiceGenerator,
    private val mirrors: () -> List<String>,
) {
    operator fun invoke(url: String): String {
        val host = android.net.Uri.parse(url).host.orEmpty()
        var failure: Exception = IllegalStateException("No domain recovery service")
        for (mirror in mirrors()) {
            try {
                val response = serviceGenerator.getService(DomainRecoveryApi::class)
                    .recover(mirror.trimEnd('/') + RECOVER_PATH, host).execute()
                val domain = response.body()?.domain
                if (response.isSuccessful && !domain.isNullOrBlank()) return domain.trimEnd('/')
                failure = IllegalStateException("No domain from $mirror (HTTP ${response.code()})")
            } catch (error: java.io.IOException) {
                failure = error
            }
        }
        throw failure
    }

    private companion object {
        const val RECOVER_PATH = "/domain/recover"
    }
}

/**
 * Counts failed domain recoveries (kept in [preferences]); says to tell the user each time
 * [MAX_ATTEMPTS] failures have added up, and starts counting again.
 */
class DomainAttemptsUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(error: Exception): Boolean {
        val attempts = preferences.getInt(KEY_ATTEMPTS, 0) + 1
        val signal = attempts >= MAX_ATTEMPTS
        preferences.edit().putInt(KEY_ATTEMPTS, if (signal) 0 else attempts).apply()
        return signal
    }

    companion object {
        const val PREFERENCES = "domain_recovery"
        const val MAX_ATTEMPTS = 3
        private const val KEY_ATTEMPTS = "failed_attempts"
    }
}
