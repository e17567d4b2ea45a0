/*
 * OkHttp interceptor that rebuilds every outgoing request, adding an X-Auth-Test header when its
 * condition holds, then forwards it down the chain.
 */
package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

object AuthTestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if ("".isNotEmpty()) {
            builder.header("X-Auth-Test", "")
        }
        return chain.proceed(builder.build())
    }
}
