/*
 * Runs DownloadTask against a MockWebServer bound to loopback. A good PNG download must land in
 * the external files dir under the id, become the system wallpaper and report the task's position.
 * A 404 or a body cut mid-transfer must return false, leave no file, show a "Download failed"
 * toast and still report the position. It also shows ScoreDialog and cancels it, and checks that
 * building HomeAdapter throws IllegalArgumentException.
 */
package com.dorvabex.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorvabex.wallpaper.activity.ItemListener
import com.dorvabex.wallpaper.activity.NetActivity
import com.dorvabex.wallpaper.fragment.DownloadTask
import com.dorvabex.wallpaper.fragment.HomeAdapter
import com.dorvabex.wallpaper.widget.ScoreDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home: DownloadTask saves and applies a wallpaper; the rating dialog; HomeAdapter stops on the hidden database name. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an unstarted server and
     * its own response queue, shut down in tearDown.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun downloadTaskSavesImageSetsStaticWallpaperAndReportsPosition() {
        // A real 6 by 4 PNG, so the wallpaper set from it can be checked for those exact sizes.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.enqueue(MockResponse().setBody(Buffer().write(png)))
        // Port 0 lets the system pick a free port, and server.url builds URLs with whichever port
        // was bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val reported = AtomicInteger(-1)
        val listener = object : ItemListener {
            override fun onItemSelected(pos: Int) = reported.set(pos)
            override fun onReady() {}
        }

        // As HomeAdapter calls it for an image wallpaper: id, url, type, action (the last two hidden, "").
        val task = DownloadTask(listener, 3)
        task.execute("42", server.url("/wall/42.png").toString(), "", "")

        // Blocks this thread until the background work ends, for at most 20 seconds; true means
        // success.
        assertTrue(task.get(20, TimeUnit.SECONDS))
        // Runs what was posted to the main thread, so main-thread callbacks happen before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms that the URL given as the second argument is the one fetched.
        assertEquals("/wall/42.png", server.takeRequest().path)
        // With the folder name and suffix hidden, the file is named by the id in the external files dir.
        val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "42")
        assertArrayEquals(png, saved.readBytes())
        val wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
            .getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull("static wallpaper set", wallpaper)
        assertEquals(6, wallpaper!!.width)
        assertEquals(4, wallpaper.height)
        assertEquals(3, reported.get())
    }

    @Test
    fun downloadFailuresAreReportedAndLeaveNoPartialFile() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
        // Queued responses are served in order: id 44 gets the 404, and id 45 gets a 200,000-byte
        // body cut off while being sent.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(200_000)))
            .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null)
        for (id in listOf("44", "45")) {
            val reported = AtomicInteger(-1)
            val task = DownloadTask(object : ItemListener {
                override fun onItemSelected(pos: Int) = reported.set(pos)
                override fun onReady() {}
            }, 5)
            task.execute(id, server.url("/wall/$id").toString(), "", "")

            assertFalse(id, task.get(20, TimeUnit.SECONDS))
            shadowOf(Looper.getMainLooper()).idle()
            // No file named by the id remains, even for 45, which received part of the body.
            assertFalse(id, File(dir, id).exists())
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
            assertEquals(id, "Download failed", toast.text.toString())
            // The position from the constructor is reported on failure as well.
            assertEquals(id, 5, reported.get())
        }
    }

    @Test
    fun scoreDialogShowsItsBindingAndCancelDismissesIt() {
        val activity = Robolectric.buildActivity(NetActivity::class.java).setup().get()
        val dialog = ScoreDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.text_score))
        assertNotNull(dialog.findViewById(R.id.submit))
        dialog.findViewById<View>(R.id.canel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the canel view dismisses the dialog once the main looper has run.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun homeAdapterStopsOnTheHiddenDatabaseName() {
        val listener = object : HomeAdapter.WallpaperApplyListener {
            override fun onApplied() {}
            override fun onReset() {}
        }
        val error = assertThrows(IllegalArgumentException::class.java) {
            // The constructor itself throws, here with an empty list and a listener that does
            // nothing.
            HomeAdapter(mutableListOf(), listener)
        }
        assertTrue(error.message!!, error.message!!.startsWith("Cannot build a database with null or empty name"))
    }
}
