/*
 * Starts a local HttpServer that records the X-Country header of each request. The test points the
 * user component's service generator at that server and compares the recorded header with the
 * country code of the profile fetched through the graph.
 */
package org.melvorix.client1.di.app

import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.http.GET
import testing.signIn

/**
 * The app graph makes its profile store and country header through the di/app factories: the
 * profile that the user's repository reads is the one the network's header takes its country from.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphFactoriesTest {

    /**
     * A minimal Retrofit interface. Because the service generator builds it, the call carries
     * whatever headers that generator's client adds.
     */
    private interface EchoApi {
        @GET("/echo")
        suspend fun echo(): okhttp3.ResponseBody
    }

    @Test
    fun theProfileReadThroughTheGraphGivesTheCountryHeaderOfLaterRequests() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        val countryCode = user.profileInteractor.getProfileInfoSuspend(force = true).countryCode

        val seen = mutableListOf<String?>()
        // Binding port 0 lets the system choose a free port, which is read back through
        // echo.address.port. A backlog of 0 means the default.
        val echo = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/echo") { exchange ->
                seen += exchange.requestHeaders.getFirst("X-Country")
                // The length of 2 matches the two bytes of "ok" written next.
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.use { it.write("ok".toByteArray()) }
            }
            start()
        }
        // The finally block stops the server even when the call throws; stop(0) does not wait for
        // exchanges to finish.
        try {
            user.serviceGenerator.setBaseUrl("http://127.0.0.1:${echo.address.port}/")
            // Closing the body releases the response's connection.
            user.serviceGenerator.getService(EchoApi::class).echo().close()
        } finally {
            echo.stop(0)
        }

        // The list comparison also requires that exactly one request reached the server.
        assertEquals(listOf<String?>(countryCode), seen)
        assertEquals("DE", countryCode)
    }

    private companion object {
        const val USER_ID = 7123L
    }
}
