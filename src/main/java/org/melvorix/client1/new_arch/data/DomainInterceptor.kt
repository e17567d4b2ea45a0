package org.melvorix.client1.new_arch.data

import api.ApiFactory
import config.DomainStorage
import okhttp3.Interceptor
import okhttp3.Response

/** Sends each request for the app's placeholder host to the URL that [apiFactory] resolves for it (the placeholder host replaced by the domain in use). */
class DomainInterceptor(private val apiFactory: () -> ApiFactory) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        if (!url.startsWith(DomainStorage.PLACEHOLDER)) return chain.proceed(request)
        val resolved = apiFactory().resolveUrl(url)
        return chain.proceed(if (resolved == url) request else request.newBuilder().url(resolved).build())
    }
}
