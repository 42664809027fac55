/*
 * Starts LaunchActivity, then for a few seconds advances the main looper in 100 ms steps and
 * builds every activity the app starts. It prints each screen's visible view tree with ids and
 * texts. Only the main-looper clock drives timed work, while wall-clock time bounds the loop.
 */
package com.dorvabex.wallpaper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvabex.wallpaper.activity.LaunchActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The README's start command: Robolectric hosts the app as Android would, starting at
 * LaunchActivity, and each screen that opens is printed with the views it shows.
 * Not a test (surefire skips the name); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // frames run only as the clock moves: the VIP pages' restart-on-end button animation would otherwise replay forever
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are printed.
        show(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The run time comes from the start.seconds system property, default 8: -Dstart.seconds=3
        // gives a 3000 ms window, and a non-numeric value throws NumberFormatException.
        val end = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "8").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = app.nextStartedActivity
            if (next == null) {
                Thread.sleep(50)
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            show(Robolectric.buildActivity(type, next).setup().get())
        }
    }

    private fun show(activity: Activity) {
        println("== screen: ${activity.javaClass.simpleName}")
        dump(activity.window.decorView.findViewById(android.R.id.content), 1)
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // Only ids whose top byte is 0x7f are printed by entry name; any other id, or none, prints
        // nothing.
        val id = if (view.id > 0 && view.id ushr 24 == 0x7f) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
