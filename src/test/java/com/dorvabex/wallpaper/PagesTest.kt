/*
 * Checks four pages separately. NetActivity's WebView keeps to its URL, and ImageActivity sets a
 * downloaded image as the system wallpaper. A ShowFragment page tap opens SettingActivity, and
 * SettingActivity hands its video path to the live-wallpaper chooser. Each activity is built from
 * an intent carrying one string extra. Only the image test starts the MockWebServer. tearDown
 * shuts the server down and clears the MmkvStore written by SettingActivity, so nothing carries
 * over between tests.
 */
package com.dorvabex.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvabex.wallpaper.activity.ImageActivity
import com.dorvabex.wallpaper.activity.NetActivity
import com.dorvabex.wallpaper.activity.SettingActivity
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.db.MmkvStore
import com.dorvabex.wallpaper.service.DynamicWallpaperService
import fragment.ShowFragment
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** NetActivity, ImageActivity, ShowFragment + ImageAdapter -> SettingActivity. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    /**
     * Started only by the image test. tearDown also shuts it down for the tests that never started
     * it.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // SettingActivity writes the path to MmkvStore, which outlives the test instance, so it is
        // cleared after every test.
        MmkvStore.getInstance().clear()
    }

    // The extra keys are hidden, so every extra travels under "".
    private fun intentFor(type: Class<*>, extra: String) =
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("", extra)

    @Test
    fun netActivityLoadsItsUrlAndReloadsItOnNavigation() {
        // .invalid is a reserved top-level domain, so the URL can never reach a real host.
        val url = "https://example.invalid/policy.html"
        val activity = Robolectric.buildActivity(NetActivity::class.java, intentFor(NetActivity::class.java, url))
            .setup().get()
        val webView = activity.binding.webView
        // The shadow records the last URL passed to loadUrl, which here is the one from the intent
        // extra.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        // A navigation the page tries is overridden by a reload of the first URL.
        webView.loadUrl("https://example.invalid/elsewhere")
        val client = shadowOf(webView).webViewClient
        // Given a null request, the client reloads the first URL and returns true.
        assertTrue(client.shouldOverrideUrlLoading(webView, null as android.webkit.WebResourceRequest?))
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // A server redirect of the page is followed, not answered with another reload.
        val redirect = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://example.invalid/policy-v2.html")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        webView.loadUrl("https://example.invalid/elsewhere")
        assertFalse(client.shouldOverrideUrlLoading(webView, redirect))
        // lastLoadedUrl is still the URL loaded just before, so the client issued no reload for
        // the redirect.
        assertEquals("https://example.invalid/elsewhere", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun imageActivitySetsTheDownloadedImageAsWallpaperThenToasts() {
        // A real 5x7 PNG, so the wallpaper's size at the end shows these bytes were decoded and
        // set.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(5, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Glide fetches the same URL for the preview, so every request gets the image.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(png))
        }
        // Port 0 lets the system choose a free port, and server.url builds the matching address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/img/5.png").toString()
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intentFor(ImageActivity::class.java, url))
            .setup().get()
        val wallpapers = shadowOf(WallpaperManager.getInstance(activity))

        // tv starts the download and the wallpaper set.
        activity.binding.tv.performClick()
        // The download runs on its own thread, then the activity's handler shows the toast.
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, ShadowToast.shownToastCount())
        // FLAG_SYSTEM reads the home-screen wallpaper. Its 5x7 size matches the served PNG.
        val wallpaper = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull("wallpaper set", wallpaper)
        assertEquals(5, wallpaper!!.width)
        assertEquals(7, wallpaper.height)
    }

    @Test
    fun showFragmentPageTapOpensSettingWithTheVideo() {
        val video = "https://example.invalid/v/9.mp4"
        // Only the video URL and the last number are given. The other fields are null or 0.
        val wallpapers = listOf(LiveWallpaper(null, 0, 0, 0, null, video, 9))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ShowFragment.create(wallpapers)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.supportFragmentManager.fragments.single() as ShowFragment
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        val pages = fragment.binding.viewPager2.getChildAt(0) as RecyclerView
        // measure(0, 0) is UNSPECIFIED in both directions. The layout then gives 480x800, which
        // binds page 0 so it has a view holder to click.
        pages.measure(0, 0)
        pages.layout(0, 0, 480, 800)
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)
        // The tapped page passes its video URL as SettingActivity's string extra.
        assertEquals(video, started.getStringExtra(""))
    }

    @Test
    fun settingButtonAppliesTheVideoAsLiveWallpaperAndFinishes() {
        val path = "/storage/emulated/0/Android/data/com.dorvabex.wallpaper/files/9"
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intentFor(SettingActivity::class.java, path))
            .setup().get()

        // The button stores the path, starts the chooser intent and finishes the activity.
        activity.binding.imageButton.performClick()

        assertEquals(path, MmkvStore.getInstance().getString(""))
        // The chooser intent carries the DynamicWallpaperService component as a Parcelable extra.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(
            ComponentName(activity, DynamicWallpaperService::class.java),
            chooser.getParcelableExtra("", ComponentName::class.java)
        )
        assertTrue(activity.isFinishing)
    }
}
