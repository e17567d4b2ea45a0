package com.melvorix.onexuser.data.profile

import okhttp3.Interceptor
import okhttp3.Response
import datasources.ProfileLocalDataSource

/**
 * Кладёт `X-Country` на все запросы, подставляя код страны из профиля в кэше.
 * Если профиля ещё нет в кэше — заголовок не трогаем.
 */
class CountryHeaderInterceptor(
    private val localDataSource: ProfileLocalDataSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // No cached profile means no X-Country header, so early requests go out without it.
        localDataSource.getProfile()?.let {
            builder.header("X-Country", it.countryCode)
        }
        // header() replaces any X-Country value already set on the request rather than adding a
        // second one.
        return chain.proceed(builder.build())
    }
}
