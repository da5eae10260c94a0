/*
 * Exercises NewsApiServer's routes over real HTTP, using the URL constants the app builds. The
 * companion starts the server once for the class on a free port, points Urls.BASE_URL at it and
 * stops it after the last test. call sends each request, as a form POST when a body is given, and
 * parses the JSON body even on error statuses. Some tests change server state as they go, such as
 * rotating a token or adding a comment.
 */
package com.fenverio.stubs

import com.fenverio.Constants
import com.fenverio.data.remote.Urls
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The stand-in server's Java-generation routes over HTTP, at the addresses Constants builds from
 * the app's one API setting.
 */
class JavaGenerationRoutesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // Set here once for the class so that the URLs Constants derives from it point at this
            // server; the first test checks that Constants.BASE_URL starts with it.
            Urls.BASE_URL = "http://127.0.0.1:${NewsApiServer.start(0)}/app/v3/"
        }

        @JvmStatic
        @AfterClass
        fun stop() = NewsApiServer.stop()
    }

    /**
     * Read when each test instance is built, which happens after the class-level start has set the
     * base.
     */
    private val api = Constants.BASE_URL + "kantipur/v2/"

    /** The status and the JSON answer of a GET, or of a form POST when a body is given. */
    private fun call(url: String, form: String? = null): Pair<Int, JsonElement> {
        val c = URL(url).openConnection() as HttpURLConnection
        // Setting doOutput on HttpURLConnection turns the request into a POST, so only calls with
        // a body are sent as forms.
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        // For a status of 400 or more, getInputStream throws, so the body is read from the error
        // stream instead; every answer is parsed as JSON either way.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to JsonParser.parseString(stream.bufferedReader().readText())
    }

    @Test
    fun everyBaseOfConstantsReachesTheServer() {
        assertTrue(Constants.BASE_URL.startsWith(Urls.BASE_URL))
        assertTrue(call(api + "home").second.asJsonObject.getAsJsonArray("main_news").size() > 0)
        assertEquals("9002", call(Constants.BASE_URL_COMMENT + "getcomments/1009").second.asJsonArray[0].asJsonObject["comment_id"].asString)
        assertTrue(call(Constants.URL_TRENDING).second.asJsonArray.size() > 0)
        assertEquals(200, call(Constants.BASE_URL_LOGIN + "login", "email=reader@example.com&password=secret123").first)
    }

    @Test
    fun savedNewsPageByPathAndNeedAKnownUser() {
        // The two path numbers act as page and page size. Pages 1 and 2, of size 1 each, hold one
        // story apiece and the stories differ, while page 3 is empty, so user 501 has exactly two
        // saved stories.
        val first = call(api + "getsavednewsbyuser/1/1", "user_id=501").second.asJsonObject.getAsJsonArray("newsdata")
        val second = call(api + "getsavednewsbyuser/2/1", "user_id=501").second.asJsonObject.getAsJsonArray("newsdata")
        assertEquals(1, first.size())
        assertNotEquals(first[0].asJsonObject["news_id"], second[0].asJsonObject["news_id"])
        assertEquals(0, call(api + "getsavednewsbyuser/3/1", "user_id=501").second.asJsonObject.getAsJsonArray("newsdata").size())
        // An unknown user id gets 401 even with a page size of 100. The same status comes back for
        // that user's comment list and for a password change sent without a token.
        assertEquals(401, call(api + "getsavednewsbyuser/1/100", "user_id=999").first)
        assertEquals(401, call(Constants.BASE_URL_COMMENT + "getcommentsbyuser/999").first)
        assertEquals(401, call(Constants.CHANGE_PASSWORD, "oldpassword=secret123&newpassword=secret456&email=x").first)
    }

    @Test
    fun unknownThingsAre404() {
        assertEquals(404, call(api + "nosuchroute").first)
        assertEquals(404, call(api + "category/nosuch").first)
        assertEquals(404, call(api + "detail/nosuch/2020").first)
        assertEquals(404, call(Constants.BASE_URL_COMMENT + "getcomments/1").first)
    }

    @Test
    fun loginAndTokenRefresh() {
        // A wrong password gets 400 with a JSON body that has message_np; call reads it through
        // the error-stream path.
        val (code, error) = call(Constants.BASE_URL_LOGIN + "login", "email=reader@example.com&password=wrong")
        assertEquals(400, code)
        assertTrue(error.asJsonObject.has("message_np"))

        val token = call(Constants.BASE_URL_LOGIN + "login", "email=reader@example.com&password=secret123").second.asJsonObject["token"].asString
        // Refreshing rotates the token: the new one differs, the old one is refused with 401 from
        // then on, and the new one still works.
        val fresh = call(Constants.URL_REFRESH_TOKEN + "?token=" + token).second.asJsonObject["new_token"].asString
        assertNotEquals(token, fresh)
        assertEquals(401, call(Constants.URL_REFRESH_TOKEN + "?token=" + token).first)
        assertEquals(200, call(Constants.URL_REFRESH_TOKEN + "?token=" + fresh).first)
    }

    @Test
    fun aPostedCommentIsShownToItsWriterOnlyUntilReviewed() {
        val posted = call(Constants.BASE_URL_COMMENT + "save",
            "news_id=1013&fullname=X&email=x@example.com&comment=Hello&captcha=t&user_id=501&news_date=&device=android")
        assertEquals(200, posted.first)
        // The new comment is missing from the public list for story 1013 but appears, with status
        // 0, in the list for its writer, user 501.
        assertEquals(0, call(Constants.BASE_URL_COMMENT + "getcomments/1013").second.asJsonArray.size())
        assertEquals("0", call(Constants.BASE_URL_COMMENT + "getcomments/1013/501").second.asJsonArray[0].asJsonObject["status"].asString)
    }

    @Test
    fun readingHabitsGiveTheClusterOfEachHour() {
        // Posted as a raw JSON body rather than a form, so call is not used here.
        val c = URL(Constants.URL_POST_READING_HABIT).openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use {
            it.write("""{"user_id":"","temp_user_id":"device-1","data":[{"news_id":"1009","time":"2026-01-01 05:10:00"},
                {"news_id":"1014","time":"2026-01-01 09:00:00"},{"news_id":"1015","time":"2026-01-01 10:00:00"}]}""".toByteArray())
        }
        val clusters = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject["clusters"].asString.split(",")
        // The answer holds one comma-separated cluster for each hour, 24 in all. The reads at
        // 05:10 and 09:00 give politics at index 5 and economy at index 9, and hour 0, where
        // nothing was read, is expected to hold economy.
        assertEquals(24, clusters.size)
        assertEquals(listOf("politics", "economy", "economy"), listOf(clusters[5], clusters[9], clusters[0]))
    }
}
