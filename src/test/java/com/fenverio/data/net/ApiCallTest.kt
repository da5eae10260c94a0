/*
 * Exercises HomeRepository on a client built from NetModule's own providers: Chucker,
 * TokenAuthenticator and CustomTokenInterceptor, with Retrofit on top. Calls go to a MockWebServer
 * started fresh for each test, and Urls.BASE_URL points at it. The responses each test queues
 * drive the repository's Resource mapping: success, an HTTP error with its message and code, a
 * network failure given code 1, and a 401 or 453 answered by one token renewal and one retry.
 */
package com.fenverio.data.net

import com.fenverio.data.model.vo.Resource
import com.fenverio.data.net.di.NetModule
import com.fenverio.data.net.net.CustomTokenInterceptor
import com.fenverio.data.net.net.TokenAuthenticator
import com.fenverio.data.net.service.HomeApiService
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.remote.Urls
import com.fenverio.data.repo.home.HomeRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home call through NetModule's client and Retrofit, against a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ApiCallTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and request
     * count.
     */
    private val server = MockWebServer()
    private lateinit var prefs: PreferenceLab
    private lateinit var repository: HomeRepository

    @Before
    fun setUp() {
        server.start()
        // Must be set before provideRetrofit runs, since the base URL is read when Retrofit is
        // built.
        Urls.BASE_URL = server.url("/app/v3/").toString()
        val app = RuntimeEnvironment.getApplication()
        val net = NetModule()
        prefs = net.providePreferenceLab(app)
        // A known old token lets the renewal tests tell the first request's header from the
        // retried one's.
        prefs.userAccessToken = "old"
        val client = net.provideOkHttpClient(
            net.provideChuckerInstance(app), TokenAuthenticator(prefs), CustomTokenInterceptor(prefs)
        )
        val retrofit = net.provideRetrofit(net.provideSerialization(net.provideProductListingSerialization()), client)
        repository = HomeRepository(retrofit.create(HomeApiService::class.java), prefs)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun home() = runBlocking { repository.getHomeData() }

    @Test
    fun successBecomesSuccessResource() {
        // The unknown top-level key checks that decoding tolerates fields the model does not have.
        server.enqueue(MockResponse().setBody("""{"extras":[{"id":"7","title":"Rashifal"}],"unknown":1}"""))

        val resource = home()

        assertEquals(Resource.Status.SUCCESS, resource.status)
        assertEquals("Rashifal", resource.data?.extras?.single()?.title)
        // The call goes to "home" under the /app/v3/ base path.
        assertEquals("/app/v3/home", server.takeRequest().path)
    }

    @Test
    fun httpErrorBodyGivesItsMessageAndCode() {
        // The error body's message_en becomes the Resource message.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"message_en":"No such page"}"""))

        val resource = home()

        assertEquals(Resource.Status.ERROR, resource.status)
        assertEquals(404, resource.code)
        assertEquals("No such page", resource.message)
    }

    @Test
    fun networkFailureGivesCodeOne() {
        // The connection drops before any response, so there is no HTTP code; the repository gives
        // code 1.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val resource = home()

        assertEquals(Resource.Status.ERROR, resource.status)
        assertEquals(1, resource.code)
    }

    @Test
    fun unauthorizedIsAnsweredByOneRenewalAndARetry() = renewsOnce(401)

    @Test
    fun code453IsAnsweredByOneRenewalAndARetry() = renewsOnce(453)

    private fun renewsOnce(code: Int) {
        // Three responses in the order they are used: the rejection, the renewal's new token, and
        // the retried home call's body.
        server.enqueue(MockResponse().setResponseCode(code))
        server.enqueue(MockResponse().setBody("""{"new_token":"fresh"}"""))
        server.enqueue(MockResponse().setBody("{}"))

        val resource = home()

        assertEquals(Resource.Status.SUCCESS, resource.status)
        // OkHttp's getHeader ignores the case of the header name, so these lines check the token
        // values, not how the names are spelled.
        assertEquals("old", server.takeRequest().getHeader("X-AUTHORIZATION"))
        val renewal = server.takeRequest()
        assertEquals("/app/v3/getnewtoken", renewal.path)
        assertEquals("old", renewal.getHeader("X-Authorization"))
        assertEquals("fresh", server.takeRequest().getHeader("X-AUTHORIZATION"))
        // Exactly three requests: one renewal and one retry, with no further renewal.
        assertEquals(3, server.requestCount)
        // The renewed token is saved to preferences as well as used for the retry.
        assertEquals("fresh", prefs.userAccessToken)
    }
}
