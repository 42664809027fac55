/*
 * Drives LaunchActivity against a MockWebServer on port 8089 of the loopback address and checks
 * which VIP page it starts. Before calling launch(), each test queues answers in configAnswers or
 * flagAnswers. The dispatcher routes /flag requests to flagAnswers and all other paths to
 * configAnswers, so what stays queued decides what the activity sees next. device() and the
 * default Locale supply the country values that the config's mode and subMode are checked against.
 * launch() then pumps the main looper until an activity start is recorded.
 */
package com.dorvabex.wallpaper

import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import com.dorvabex.wallpaper.activity.LaunchActivity
import com.dorvabex.wallpaper.activity.Vip1Activity
import com.dorvabex.wallpaper.activity.Vip2Activity
import com.dorvabex.wallpaper.activity.VipActivity
import java.net.InetAddress
import java.time.Duration
import java.util.Locale
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** LaunchActivity fetches the config (from the config_url setting) and opens the VIP page it picks. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets a fresh server and both
     * queues start empty.
     */
    private val server = MockWebServer()
    /**
     * Captured at construction, before startServer replaces it, so that stopServer can restore the
     * real default for the test classes that run later.
     */
    private val locale = Locale.getDefault()
    /**
     * Each non-/flag request consumes one answer, in queue order. Once the queue is empty, further
     * config requests hang instead of failing.
     */
    private var configAnswers = ArrayDeque<MockResponse>()
    /**
     * Answers for /flag, taken in order. Once the queue is empty, /flag gets a 200 with an empty
     * body.
     */
    private var flagAnswers = ArrayDeque<MockResponse>()

    @Before
    fun startServer() {
        // Fixes the locale to US so that the cases built on Locale.US can match the SIM or network
        // country. The table test still overrides it per case.
        Locale.setDefault(Locale.US)
        server.dispatcher = object : Dispatcher() {
            // Runs on the server's thread once per request. Example: three queued 500s followed by
            // a config make the first three config requests fail and the fourth succeed.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/flag") flagAnswers.removeFirstOrNull() ?: MockResponse().setBody("")
                else configAnswers.removeFirstOrNull() ?: hang()
        }
        // A fixed port rather than 0, so the server address is the same in every test of this
        // class.
        server.start(InetAddress.getLoopbackAddress(), 8089)
    }

    @After
    fun stopServer() {
        // Also runs after anUnreachableServerOpensTheDefaultPage has already shut the server down
        // itself.
        server.shutdown()
        Locale.setDefault(locale)
    }

    /**
     * NO_RESPONSE keeps the connection open without ever answering. An unqueued config request
     * therefore leaves the activity waiting rather than getting a quick error.
     */
    private fun hang() = MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)

    /**
     * Builds the JSON the activity reads. version defaults to 99 so the config counts as newer
     * than the app, which version 0 does not.
     */
    private fun config(mode: Int, subMode: Int, version: Int = 99) =
        MockResponse().setBody("""{"isHD":1,"mode":$mode,"version":$version,"subMode":$subMode}""")

    /**
     * Sets the SIM and network country ISO on the shadow of the application's TelephonyManager. An
     * empty string gives that check nothing to match.
     */
    private fun device(sim: String, network: String) {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimCountryIso(sim)
        shadowOf(telephony).setNetworkCountryIso(network)
    }

    /** Starts LaunchActivity and runs the main thread (without moving the clock) until a page opens or [seconds] pass. */
    private fun launch(seconds: Long = 10): Class<*>? {
        // setup() drives the activity through create, start and resume, which starts the fetch.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // This uses the wall clock, not the looper clock, because the network answer arrives on
        // another thread. The loop sleeps between idles so the answer can land, and since the
        // looper clock never moves here, timed posts such as the two-second fallback do not fire.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Reading nextStartedActivity also consumes the recorded intent, so each launch sees
            // only its own start. The page is returned as the class named by the intent's
            // component.
            app.nextStartedActivity?.let { return Class.forName(it.component!!.className) }
            Thread.sleep(20)
        }
        // null means no page was opened within the window.
        return null
    }

    @Test
    fun configPicksTheVipPage() {
        // No device() call here, so the SIM and network checks have no countries set and the
        // default VipActivity is expected.
        configAnswers.add(config(mode = 0, subMode = 1))
        assertEquals(VipActivity::class.java, launch())
        // Both endpoints are requested once. The paths are compared as a set because the two
        // requests may arrive in either order.
        assertEquals(setOf("/config", "/flag"), setOf(server.takeRequest().path, server.takeRequest().path))
    }

    @Test
    fun modeAndSubModePickThePageByTheDeviceChecks() {
        // Each row gives the config pair, the device countries, the default locale and the page
        // expected. The trailing comments name the check a mode uses.
        data class Case(val mode: Int, val subMode: Int, val sim: String, val network: String, val locale: Locale, val page: Class<*>)
        val cases = listOf(
            Case(0, 0, "us", "us", Locale.US, Vip1Activity::class.java),   // SIM and network agree
            Case(0, 1, "us", "us", Locale.US, Vip2Activity::class.java),
            Case(0, 0, "us", "de", Locale.US, VipActivity::class.java),
            Case(1, 0, "us", "", Locale.US, Vip1Activity::class.java),     // SIM agrees with the locale
            Case(1, 0, "de", "us", Locale.US, VipActivity::class.java),
            Case(2, 1, "", "de", Locale("de", "AT"), Vip2Activity::class.java), // language "de" agrees with a field
            Case(2, 1, "", "fr", Locale("de", "AT"), VipActivity::class.java),
            Case(3, 0, "", "us", Locale.US, Vip1Activity::class.java),      // network agrees with the locale
            Case(3, 0, "fr", "de", Locale.US, VipActivity::class.java),
            Case(4, 1, "fr", "us", Locale.US, Vip2Activity::class.java),    // network agrees with the locale
            Case(4, 1, "fr", "de", Locale.US, VipActivity::class.java),
            Case(7, 0, "de", "de", Locale.US, Vip1Activity::class.java),    // any check
            Case(7, 0, "", "", Locale.US, VipActivity::class.java),
        )
        // Every row launches its own activity within this one test, so each iteration queues its
        // own config answer and overwrites the previous row's countries and locale.
        for (case in cases) {
            Locale.setDefault(case.locale)
            device(case.sim, case.network)
            configAnswers.add(config(case.mode, case.subMode))
            /**
             * case.toString() as the assertion message names the failing row.
             */
            assertEquals(case.toString(), case.page, launch())
        }
    }

    @Test
    fun aConfigNotNewerThanTheAppOpensTheDefaultPage() {
        // SIM and network agree here, so only the version check can send the activity to the
        // default page.
        device("us", "us")
        configAnswers.add(config(mode = 0, subMode = 0, version = 0))
        assertEquals(VipActivity::class.java, launch())
    }

    @Test
    fun failedAnswersAreRetriedThreeTimes() {
        // Three 500 answers queue ahead of the good config. Only after three retries does mode 0 /
        // subMode 1 arrive, and with matching countries Vip2 opens.
        repeat(3) { configAnswers.add(MockResponse().setResponseCode(500).setBody("busy")) }
        device("us", "us")
        configAnswers.add(config(mode = 0, subMode = 1))
        assertEquals(Vip2Activity::class.java, launch())
        // takeRequest returns the recorded requests in arrival order, and the filter drops the
        // /flag one. The expected 4 is one first attempt plus three retries.
        assertEquals(4, (1..server.requestCount).count { server.takeRequest().path == "/config" })
    }

    @Test
    fun anUnreachableServerOpensTheDefaultPage() {
        // The server is stopped before launch, so every connection is refused and the activity
        // falls back to VipActivity.
        server.shutdown()
        device("us", "us")
        assertEquals(VipActivity::class.java, launch())
    }

    @Test
    fun theRemoteFlagOpensTheDefaultPage() {
        // /flag first answers 503, then "on". No config answer is queued and no device countries
        // are set, and the expected page is still the default.
        flagAnswers.add(MockResponse().setResponseCode(503).setBody("busy"))
        flagAnswers.add(MockResponse().setBody("on"))
        assertEquals(VipActivity::class.java, launch())
    }

    @Test
    fun withoutAnAnswerThePageOpensAfterTwoSecondsOnce() {
        // any pair match (and no installer other than the hidden store name) picks Vip1, else the default page
        for ((sim, page) in listOf("us" to Vip1Activity::class.java, "" to VipActivity::class.java)) {
            // Using the same code for SIM and network means every pair check matches for "us" and
            // none matches for the empty string.
            device(sim, sim)
            // No config is queued, so the request hangs. One second of real time passes without
            // the looper clock moving, so no page opens yet.
            assertNull(launch(seconds = 1))
            // Moving the looper clock 2000 ms fires the fallback that opens the page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            val app = shadowOf(RuntimeEnvironment.getApplication())
            assertEquals(page.name, app.nextStartedActivity.component!!.className)
            // Five more seconds of looper time with no further start shows that the page is opened
            // once only.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertNull(app.nextStartedActivity)
        }
    }
}
