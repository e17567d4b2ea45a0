package requestparams

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.renbeno.mapper.putCountry
import app.renbeno.mapper.putGroupId
import app.renbeno.mapper.putLng
import app.renbeno.mapper.putRef
import com.melvorix.onexuser.data.session.UserSessionDataSource
import java.util.UUID
import network.ServiceGenerator
import org.melvorix.onexlocalization.LocaleInteractor

/**
 * The parameters that requests to the back end carry: the partner (ref) and its group, site and
 * server, the user's language and country, the app and device, and the signed-in user's token and
 * session. The partner's values and the country are settings kept in [preferences]; the language
 * comes from [localeInteractor], the user's values from [session], the domain from the base URL
 * of [serviceGenerator]. Each value is read when asked for, so a changed setting shows at once.
 */
class RequestParamsDataSource(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val localeInteractor: LocaleInteractor,
    private val session: UserSessionDataSource,
    private val serviceGenerator: ServiceGenerator,
) {
    fun getRefId(): Int = preferences.getInt(KEY_REF_ID, DEFAULT_REF_ID)

    fun getPartner(): Int = getRefId()

    @get:JvmName("partnerValue")
    val partner: Int get() = getRefId()

    fun getPartnerId(): Int = getRefId()

    fun getGroupId(): Int = preferences.getInt(KEY_GROUP_ID, DEFAULT_GROUP_ID)

    @get:JvmName("groupIdValue")
    val groupId: Int get() = getGroupId()

    fun getSiteId(): Int = preferences.getInt(KEY_SITE_ID, getRefId())

    fun getServerId(): Int = preferences.getInt(KEY_SERVER_ID, getRefId())

    /** Which kind of client the requests come from. */
    fun getSource(): Int = preferences.getInt(KEY_SOURCE, DEFAULT_SOURCE)

    /** The user's language code, such as "en". */
    fun getLanguage(): String = localeInteractor.language()

    fun getLang(): String = getLanguage()

    @get:JvmName("langValue")
    val lang: String get() = getLanguage()

    fun lang(): String = getLanguage()

    fun getLanguageId(): String = getLanguage()

    fun langId(): String = getLanguage()

    /** The user's country, as the geo lookup saved it; 0 while not known. */
    fun getCountryId(): Int = preferences.getInt(KEY_COUNTRY_ID, 0)

    fun getCountryIdBlocking(): Int = getCountryId()

    fun country(): Int = getCountryId()

    /** Saves the user's country for the requests that follow. */
    fun setCountryId(countryId: Int) {
        preferences.edit().putInt(KEY_COUNTRY_ID, countryId).apply()
    }

    fun getAppId(): String = context.packageName

    @get:JvmName("appIdValue")
    val appId: String get() = getAppId()

    fun appId(): String = getAppId()

    /** An id of this installation, made on first use and kept. */
    fun deviceId(): String = preferences.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
        preferences.edit().putString(KEY_DEVICE_ID, it).apply()
    }

    /** The host of the back end's base URL. */
    fun getDomain(): String = Uri.parse(serviceGenerator.baseUrl()).host.orEmpty()

    /** The signed-in user's authorization header value; empty for a guest. */
    fun getToken(): String = session.accessToken().takeIf { it.isNotEmpty() }?.let { "$BEARER$it" }.orEmpty()

    fun getSessionKey(): String = session.sessionKey()

    val sessionToken: String get() = getSessionKey()

    fun getUserId(): Long = session.userId()

    val clientId: Long get() = getUserId()

    /** The common query parameters: partner, group, language and country. */
    fun getRequestParams(): Map<String, Any> = buildMap<String, Any> {
        putRef(getRefId())
        putGroupId(getGroupId())
        putLng(getLanguage())
        putCountry(getCountryId())
    }

    fun getParams(): Map<String, Any> = getRequestParams()

    /** The sport that the partner's requests are limited to; 0 when every sport is shown. */
    fun getSportId(): Long = preferences.getLong(KEY_SPORT_ID, 0L)

    /** The id mapping that the back end reads game answers with: the partner's group. */
    fun getMappingParam(): Int = getGroupId()

    companion object {
        const val PREFERENCES = "request_params"
        const val KEY_REF_ID = "ref_id"
        const val KEY_GROUP_ID = "group_id"
        const val KEY_SITE_ID = "site_id"
        const val KEY_SERVER_ID = "server_id"
        const val KEY_SOURCE = "source"
        const val KEY_COUNTRY_ID = "country_id"
        const val KEY_SPORT_ID = "sport_id"
        private const val KEY_DEVICE_ID = "device_id"
        private const val DEFAULT_REF_ID = 1
        private const val DEFAULT_GROUP_ID = 1
        private const val DEFAULT_SOURCE = 1
        const val BEARER = "Bearer "
    }
}
