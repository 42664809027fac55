/*
 * Covers the Profile tab of MainActivity and the CacheManager behind its cache row. openProfile
 * builds MainActivity, selects tab 2 and returns the controller together with ProfileFragment's
 * binding. Tests can then click rows, drive lifecycle steps and read the cache label. write()
 * creates files of known size in the internal and external cache folders, which are summed and
 * cleared through the row or through CacheManager directly. WallpaperApp.isInitialized is global
 * and is reset after each test.
 */
package com.dorvabex.wallpaper

import android.content.Context
import android.os.Looper
import android.view.View
import app.analytics.CacheManager
import com.dorvabex.wallpaper.activity.CollectActivity
import com.dorvabex.wallpaper.activity.MainActivity
import com.dorvabex.wallpaper.activity.NetActivity
import com.dorvabex.wallpaper.activity.VipActivity
import com.dorvabex.wallpaper.databinding.FragmentProfileBinding
import fragment.ProfileFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Profile: the third tab of MainActivity, and CacheManager's rules. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Application context whose cacheDir and externalCacheDir the cache tests fill.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun resetSubscriptionFlag() {
        // The flag is global and outlives the test, so a true left behind would hide the VIP row
        // in the next test.
        WallpaperApp.isInitialized = false
    }

    /** MainActivity as Android starts it (no extras), switched to the Profile tab. */
    private fun openProfile(): Pair<ActivityController<MainActivity>, FragmentProfileBinding> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Tab 2 is Profile. The idle lets the pager create its fragment before the binding is
        // read.
        activity.binding.tlMain.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.binding.vp2Main.currentItem)
        // The controller is returned as well, so tests can pause and resume the activity.
        return controller to (activity.fragments[2] as ProfileFragment).binding
    }

    /**
     * Creates missing parent folders and overwrites any existing file. Writing the same path again
     * replaces that file's size rather than adding to it.
     */
    private fun write(dir: File, path: String, size: Int) =
        File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    @Test
    fun vipEntryFollowsTheSubscriptionFlagOnResume() {
        val (controller, binding) = openProfile()
        // With the flag false, only relativeToVip is visible.
        assertEquals(View.VISIBLE, binding.relativeToVip.visibility)
        assertEquals(View.GONE, binding.relativeToVip1.visibility)

        WallpaperApp.isInitialized = true
        // The rows change only after a pause and resume, because the flag is read on resume.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.relativeToVip.visibility)
        assertEquals(View.VISIBLE, binding.relativeToVip1.visibility)
    }

    @Test
    fun entriesOpenTheirPages() {
        val (controller, binding) = openProfile()
        val activity = shadowOf(controller.get())
        // Clicks the row and returns the class of the activity it started, consuming that intent.
        fun opened(row: View): String {
            row.performClick()
            return activity.nextStartedActivity.component!!.className
        }
        // Nothing stored under the (hidden) level / subscribe keys: the default VIP page.
        assertEquals(VipActivity::class.java.name, opened(binding.relativeToVip))
        assertEquals(CollectActivity::class.java.name, opened(binding.myCollect))
        assertEquals(NetActivity::class.java.name, opened(binding.policy))
        assertEquals(NetActivity::class.java.name, opened(binding.teams))
    }

    @Test
    fun cacheRowShowsTheSizeAndClearsBothCaches() {
        // 1024 bytes nested in a subfolder of the internal cache, plus 1024 bytes in the external
        // cache.
        val inner = write(context.cacheDir, "glide/a.bin", 1024)
        val outer = write(context.externalCacheDir!!, "b.bin", 1024)
        val (_, binding) = openProfile()
        // 2048 bytes reads as 2.0KB, so both folders are summed, nested files included.
        assertEquals("2.0KB", binding.cacheText.text.toString())

        // The click deletes both files and refreshes the label to 0B.
        binding.cache.performClick()
        assertFalse(inner.exists())
        assertFalse(outer.exists())
        assertEquals("0B", binding.cacheText.text.toString())
    }

    @Test
    fun cacheManagerSumsNestedFoldersFormatsAndKeepsTheFolders() {
        val manager = CacheManager.getInstance()
        val internal = context.cacheDir
        val external = context.externalCacheDir!!
        // Empty cache folders give 0B, with no decimal.
        assertEquals("0B", manager.getCacheSizeText(context))

        write(internal, "x/y/one", 1000)
        write(external, "z/two", 23)
        // 1000 + 23 = 1023 bytes is still below 1024, so it is shown in whole bytes.
        assertEquals("1023B", manager.getCacheSizeText(context))
        write(external, "three", 1)
        // Adding 1 byte makes 1024, which becomes 1.0KB: one decimal once the unit changes.
        assertEquals("1.0KB", manager.getCacheSizeText(context))
        write(external, "z/two", 535)
        // z/two is rewritten to 535 bytes, so 1000 + 535 + 1 = 1536 bytes, which is 1.5KB.
        assertEquals("1.5KB", manager.getCacheSizeText(context))
        write(internal, "x/y/one", 1024 * 1024 - 536)
        // x/y/one becomes 1048576 - 536 = 1048040 bytes. Adding the 536 external bytes gives
        // 1048576, which is 1.0MB.
        assertEquals("1.0MB", manager.getCacheSizeText(context))
        write(internal, "x/four", 512 * 1024)
        // Another 524288 bytes makes 1572864 in total, which is 1.5MB.
        assertEquals("1.5MB", manager.getCacheSizeText(context))

        manager.clearAllCaches(context)
        assertEquals("0B", manager.getCacheSizeText(context))
        // Clearing removes everything inside both cache folders but keeps the folders themselves.
        assertTrue(internal.isDirectory && internal.list()!!.isEmpty())
        assertTrue(external.isDirectory && external.list()!!.isEmpty())
    }
}
