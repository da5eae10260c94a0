/*
 * Builds the app's network stack from NetModule (OkHttp client, Retrofit, serialization) against a
 * MockWebServer and wires it into HomeRepository and HomeViewModel. The test then casts one vote
 * and checks the exact form body the server receives.
 */
package com.fenverio.ui.home

import android.os.Looper
import com.fenverio.data.net.di.NetModule
import com.fenverio.data.net.net.CustomTokenInterceptor
import com.fenverio.data.net.net.TokenAuthenticator
import com.fenverio.data.net.service.HomeApiService
import com.fenverio.data.remote.Urls
import com.fenverio.data.repo.home.HomeRepository
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A vote from the home poll or the poll archive reaches the server with the platform as
 * deviceSource and the device id as deviceId.
 */
@RunWith(RobolectricTestRunner::class)
class PollVoteTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun voteSendsDeviceIdAndSource() {
        // One empty-JSON answer is enqueued before start; that is enough for the single vote
        // request.
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        Urls.BASE_URL = server.url("/").toString()
        val app = RuntimeEnvironment.getApplication()
        val net = NetModule()
        val prefs = net.providePreferenceLab(app)
        val client = net.provideOkHttpClient(
            net.provideChuckerInstance(app), TokenAuthenticator(prefs), CustomTokenInterceptor(prefs)
        )
        val retrofit = net.provideRetrofit(net.provideSerialization(net.provideProductListingSerialization()), client)
        val viewModel = HomeViewModel(HomeRepository(retrofit.create(HomeApiService::class.java), prefs), prefs)

        // observeForever keeps the LiveData active without a lifecycle owner. Without an active
        // observer, its liveData block would not run and no request would be sent.
        viewModel.updatePollAnswer(2, "device-7").observeForever {}

        // liveData emits on the main looper, which the test drives until the request is sent.
        var request = server.takeRequest(100, TimeUnit.MILLISECONDS)
        // Polls in 100 ms waits, idling the main looper between them. There is no upper bound: the
        // loop ends only when a request arrives.
        while (request == null) {
            shadowOf(Looper.getMainLooper()).idle()
            request = server.takeRequest(100, TimeUnit.MILLISECONDS)
        }
        val body = request.body.readUtf8()
        // The body must match exactly, field order included: deviceSource, then deviceId, then
        // index.
        assertEquals("deviceSource=android&deviceId=device-7&index=2", body)
    }
}
