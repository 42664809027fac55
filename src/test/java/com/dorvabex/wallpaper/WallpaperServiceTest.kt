/*
 * Runs DynamicWallpaperService under Robolectric through both paths of applyWallpaper. When the
 * service is not the current live wallpaper, it stores the path and starts a chooser activity.
 * When it already is, it stores the path, starts nothing and sends one local broadcast. Each test
 * then sets up a fresh service and checks what its engine reads back, with MmkvStore as the state
 * shared between applyWallpaper and the service.
 */
@file:Suppress("DEPRECATION") // LocalBroadcastManager, as the service itself uses it

package com.dorvabex.wallpaper

import android.Manifest
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvabex.wallpaper.db.MmkvStore
import com.dorvabex.wallpaper.service.DynamicWallpaperService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** DynamicWallpaperService, the live wallpaper that plays the stored video. */
@RunWith(RobolectricTestRunner::class)
class WallpaperServiceTest {

    /**
     * Robolectric gives each test a new application; component is what both the chooser extra and
     * WallpaperManager are compared against.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val component = ComponentName(app, DynamicWallpaperService::class.java)

    /**
     * Without this, a path stored by one test would reach the next test's service.
     */
    @After
    fun clearStore() {
        MmkvStore.getInstance().clear()
    }

    @Test
    fun applyStoresThePathOpensTheChooserAndTheEngineReadsItBack() {
        val path = "/data/files/7"

        // No wallpaper component has been set, so applyWallpaper takes the chooser path.
        assertTrue(DynamicWallpaperService.applyWallpaper(app, path))

        val chooser = shadowOf(app).nextStartedActivity
        // The start comes from an application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(component, chooser.getParcelableExtra("", ComponentName::class.java))

        val service = Robolectric.setupService(DynamicWallpaperService::class.java)
        val engine = service.onCreateEngine()
        assertTrue(engine is DynamicWallpaperService.WallpaperEngine)
        assertEquals(path, DynamicWallpaperService.getVideoPath(service))
        assertFalse(DynamicWallpaperService.isActive(service))
    }

    @Test
    fun visibilityChangesAfterTheSurfaceIsGoneLeaveTheReleasedPlayerAlone() {
        val path = "/data/files/9"
        // ShadowMediaPlayer rejects data sources it has no MediaInfo for; this registers the path
        // with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        MmkvStore.getInstance().put("", path)
        val service = Robolectric.setupService(DynamicWallpaperService::class.java)
        val engine = service.onCreateEngine()
        val holder = engine.surfaceHolder

        engine.onSurfaceCreated(holder)
        shadowOf(Looper.getMainLooper()).idle()
        engine.onVisibilityChanged(false)
        engine.onVisibilityChanged(true)
        // No assertion follows: the test passes as long as the visibility calls after
        // onSurfaceDestroyed throw nothing.
        engine.onSurfaceDestroyed(holder)
        engine.onVisibilityChanged(true)
        engine.onVisibilityChanged(false)
    }

    @Test
    fun whenAlreadyTheLiveWallpaperApplyAsksTheEngineToReload() {
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT)
        WallpaperManager.getInstance(app).setWallpaperComponent(component)
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter(""))

        assertTrue(DynamicWallpaperService.applyWallpaper(app, "/data/files/8"))
        // LocalBroadcastManager delivers through a main-looper handler, so received stays empty
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/data/files/8", MmkvStore.getInstance().getString(""))
        assertNull("no chooser", shadowOf(app).nextStartedActivity)
        assertEquals(listOf(0x101), received.map { it.getIntExtra("", -1) })
        // A service created while it is the wallpaper knows it is the active one.
        val service = Robolectric.setupService(DynamicWallpaperService::class.java)
        service.onCreateEngine()
        assertTrue(DynamicWallpaperService.isActive(service))
    }
}
